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
			// The market: URI targets this app's own package. It throws ActivityNotFoundException
			// when nothing can handle it.
			this.parentListener.exitActivity.startActivity(new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + this.parentListener.exitActivity.getPackageName())));
		}
		catch (ActivityNotFoundException anf)
		{
			// Duration 1 is Toast.LENGTH_LONG.
			Toast.makeText(this.parentListener.exitActivity,
					"You don't have Google Play installed",
					1).show();
		}
	}
}
