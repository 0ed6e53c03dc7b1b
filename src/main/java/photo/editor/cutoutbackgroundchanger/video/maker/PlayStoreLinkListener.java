package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's store page through the market scheme, which only a store app handles.
 */
class PlayStoreLinkListener implements View.OnClickListener {
    private final ExitAdListener owner;

    PlayStoreLinkListener(ExitAdListener exitAdListener) {
        this.owner = exitAdListener;
    }

    public void onClick(View view) {
        try {
            this.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.owner.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app means no handler, so the page is not opened.
            Toast.makeText(this.owner.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
