/*
 * Feedback link in the thanks dialog that opens this app's own store page through the market
 * scheme, reaching the activity via the exit dialog listener that created it.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreClickListener implements View.OnClickListener
{
	final ExitDialogClickListener parentListener;

	PlayStoreClickListener(ExitDialogClickListener parent) { this.parentListener = parent; }

	public void onClick(View sendFeedback)
	{
		try
		{
			this.parentListener.exitActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + this.parentListener.exitActivity.getPackageName())));
		}
		catch (ActivityNotFoundException anf)
		{
			// Thrown when no installed app handles market URIs; the user gets a long toast
			// instead.
			Toast.makeText(this.parentListener.exitActivity,
					"You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}
}
