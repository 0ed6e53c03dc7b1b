/*
 * Builds and shows Activity_Exit's closing dialog only after the interstitial is dismissed, and
 * stores it in the activity's exitDialog field so the dialog's exit control can dismiss it later.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The exit screen's interstitial listener: when the ad closes, the thanks dialog shows.
 */
class ExitAdListener extends AdListener {
    final Activity_Exit activity;

    ExitAdListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A new Dialog is made on every close, replacing any earlier one held in exitDialog.
        this.activity.exitDialog = new Dialog(this.activity);
        this.activity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        // Not cancelable, so Back cannot dismiss it; the user leaves only through the dialog's own
        // controls.
        this.activity.exitDialog.setCancelable(false);
        ((AdView) this.activity.exitDialog.findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        ((TextView) this.activity.exitDialog.findViewById(R.id.exit_msg)).setText("For using " + this.activity.getString(R.string.app_name));
        this.activity.exitDialog.findViewById(R.id.send_feedback).setOnClickListener(new PlayStoreLinkListener(this));
        // The same close-and-leave action as the dialog built without an ad.
        this.activity.exitDialog.findViewById(R.id.exit_dialog).setOnClickListener(new ExitAppClickListener(new ExitDialogClickListener(this.activity)));
        // Shown last, after every control inside it has its content and listener.
        this.activity.exitDialog.show();
    }
}
