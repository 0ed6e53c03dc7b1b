/*
 * Posts the saved PNG and a caption with a store link to one fixed photo app package after
 * confirming the package resolves to a launch intent; otherwise a short toast reports it missing.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class InstagramShareClickListener implements View.OnClickListener
{
	final Activity_Share shareActivity;

	InstagramShareClickListener(Activity_Share activity) { this.shareActivity = activity; }

	public void onClick(View v)
	{
		Intent launchIntent = this.shareActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
		// getLaunchIntentForPackage returns null when the package is absent or has no launcher
		// entry, which routes to the toast.
		if (launchIntent != null) {

			Intent InstagramIntent = new Intent();
			InstagramIntent.setAction(Intent.ACTION_SEND);
			InstagramIntent.setPackage("com.instagram.android");
			InstagramIntent.putExtra(Intent.EXTRA_TEXT, this.shareActivity.getString(R.string.app_name) + " Create By Example Studio : "+" https://play.google.com/store/apps/details?id=" + this.shareActivity.getPackageName());
			InstagramIntent.putExtra(Intent.EXTRA_STREAM, this.shareActivity.imageUri);
			InstagramIntent.setType("image/png");
			// Without this grant the target could not open a content URI passed in EXTRA_STREAM.
			InstagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			this.shareActivity.startActivity(InstagramIntent);

		} else {
			Toast.makeText(this.shareActivity, "Instagram App is not Found.", Toast.LENGTH_SHORT).show();
		}
	}
}
