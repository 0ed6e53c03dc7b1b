/*
 * Sends the user from the exit screen to this app's own store listing, built from the running
 * package name.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's store page through the market scheme.
 */
class RateClickListener implements View.OnClickListener {
    final Activity_Exit exitActivity;

    RateClickListener(Activity_Exit activity) {
        this.exitActivity = activity;
    }

    public void onClick(View v) {
        try {
            // With no app for market links, the catch shows a toast and nothing else happens.
            this.exitActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.exitActivity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.exitActivity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
