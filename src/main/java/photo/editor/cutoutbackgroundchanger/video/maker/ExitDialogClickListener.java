/*
 * Handles the exit button: a ready interstitial is shown in place of any dialog, otherwise a fresh
 * untitled thanks dialog is built on the exit activity, with a banner ad, a store link and an exit
 * action wired to listeners that reach back through this object.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

class ExitDialogClickListener implements View.OnClickListener
{
	final Activity_Exit exitActivity;

	ExitDialogClickListener(Activity_Exit activity) { this.exitActivity = activity; }

	/**
	 * The thanks dialog is built only when interstitialAd.isLoaded() is false.
	 */
	public void onClick(View exitButton)
	{
		if(this.exitActivity.interstitialAd.isLoaded()){
			this.exitActivity.interstitialAd.show();

		} else{
			// Kept on the activity rather than in a local, so code holding the activity can reach
			// it; each click replaces the previous instance.
			this.exitActivity.exitDialog = new Dialog(this.exitActivity);
			this.exitActivity.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.exitActivity.exitDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
			// Back presses and outside touches do not dismiss it.
			this.exitActivity.exitDialog.setCancelable(false);
			((AdView)this.exitActivity.exitDialog.findViewById(R.id.google_ad_banner)).loadAd(new
					AdRequest.Builder().build());
			((TextView)this.exitActivity.exitDialog.findViewById(R.id.exit_msg)).setText("For using " + this.exitActivity.getString(R.string.app_name));

			TextView sendFeedback = (TextView)this.exitActivity.exitDialog.findViewById(R.id.send_feedback);
			sendFeedback.setOnClickListener(new PlayStoreClickListener(this));

			TextView exitDialog = (TextView)this.exitActivity.exitDialog.findViewById(R.id.exit_dialog);
			exitDialog.setOnClickListener(new ExitAppClickListener(this));

			this.exitActivity.exitDialog.show();
		}
	}
}
