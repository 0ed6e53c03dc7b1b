package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppInfo;

/**
 * Yes in the "open in Google Play Store?" dialog: opens the store page of the tapped app.
 */
class PlayStoreYesListener implements DialogInterface.OnClickListener {
    final ItemClickListener parentListener;
    private final int position;

    PlayStoreYesListener(ItemClickListener parent, int position) {
        this.parentListener = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        Activity_Exit activity = this.parentListener.adapter.exitActivity;
        String pkg = ((AppInfo) this.parentListener.adapter.items.get(this.position)).getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "You don't have Google Play installed", 1).show();
        }
    }
}
