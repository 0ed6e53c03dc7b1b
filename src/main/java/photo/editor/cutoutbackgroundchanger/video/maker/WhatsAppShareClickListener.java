/*
 * Sends the saved image and promo text straight to a fixed messaging app package; unlike the other
 * share listeners it checks for no launch intent first and relies on catching the failure instead.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WhatsAppShareClickListener implements View.OnClickListener
{
	final Activity_Share shareActivity;

	WhatsAppShareClickListener(Activity_Share activity) { this.shareActivity = activity; }

	public void onClick(View v) {

		try
		{
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setPackage("com.whatsapp");
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_TEXT, this.shareActivity.getString(R.string.app_name) + " Create By Example Studio : "+" https://play.google.com/store/apps/details?id=" + this.shareActivity.getPackageName());
			share.putExtra(Intent.EXTRA_STREAM, this.shareActivity.imageUri);
			this.shareActivity.startActivity(share);
		}
		catch (ActivityNotFoundException ex)
		{
			// Raised when the package is missing; any other exception shows its own message
			// instead.
			Toast.makeText(this.shareActivity, "Whatsapp App is not Found", Toast.LENGTH_SHORT).show();
		}
		catch (Exception e)
		{
			Toast.makeText(this.shareActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
