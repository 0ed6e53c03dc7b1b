/*
 * Shares the activity's saved image, with the app name and a store link as text, straight to one
 * fixed social app package, or shows a toast when that package cannot be launched.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FacebookShareClickListener implements View.OnClickListener
{
	final Activity_Share shareActivity;

	FacebookShareClickListener(Activity_Share activity) { this.shareActivity = activity; }

	public void onClick(View v)
	{
		// A null launch intent is taken as the sign that the package is not installed.
		Intent launchIntent = this.shareActivity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
		if (launchIntent != null) {

			Intent FacebookIntent = new Intent();
			FacebookIntent.setAction(Intent.ACTION_SEND);
			FacebookIntent.setPackage("com.facebook.katana");
			FacebookIntent.putExtra(Intent.EXTRA_TEXT, this.shareActivity.getString(R.string.app_name) + " Create By Example Studio : "+" https://play.google.com/store/apps/details?id=" + this.shareActivity.getPackageName());
			FacebookIntent.putExtra(Intent.EXTRA_STREAM, this.shareActivity.imageUri);
			FacebookIntent.setType("image/png");
			// Lets the receiving app read imageUri, which it needs when that is a content URI.
			FacebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			this.shareActivity.startActivity(FacebookIntent);

		} else {
			Toast.makeText(this.shareActivity, "Facebook App is not Found.", Toast.LENGTH_SHORT).show();
		}
	}
}
