/*
 * Opens the store page for one app in Activity_Exit's more-apps grid, reaching the activity and
 * the item list through the ItemClickListener's adapter.
 */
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
    /**
     * Index into the adapter's items; the item is looked up only when Yes is pressed.
     */
    private final int position;

    PlayStoreYesListener(ItemClickListener parent, int position) {
        this.parentListener = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        Activity_Exit activity = this.parentListener.adapter.exitActivity;
        // The adapter's items must be AppInfo objects.
        String pkg = ((AppInfo) this.parentListener.adapter.items.get(this.position)).getPackageName();
        try {
            // Only a store app handles the market scheme; without one, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
