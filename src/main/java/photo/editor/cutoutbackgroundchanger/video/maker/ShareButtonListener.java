/*
 * Forwards a tap on the share button to Activity_Share.shareImage, holding only the activity
 * reference.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

class ShareButtonListener implements View.OnClickListener
{
	final Activity_Share shareActivity;

	ShareButtonListener(Activity_Share activity) { this.shareActivity = activity; }

	public void onClick(View v) { this.shareActivity.shareImage(); }
}
