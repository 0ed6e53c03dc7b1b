/*
 * Click handler for one suggestion card that asks, in a themed dialog titled with that app's name,
 * whether to open it in the store; Yes goes to PlayStoreYesListener with the same position, No
 * only dismisses.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppInfo;

class ItemClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    private final int position;

    ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
    	// Playstore Dailog when click the item
        new AlertDialog.Builder(this.adapter.exitActivity, R.style.CustomDialogTheme).setTitle(((AppInfo) this.adapter.items.get(this.position)).getAppName()).setMessage("Do you want to open " + ((AppInfo) this.adapter.items.get(this.position)).getAppName() + " in Google Play Store?").setPositiveButton("Yes", new PlayStoreYesListener(this, this.position)).setNegativeButton("No", new DismissClickListener(this)).show();
    }
}
