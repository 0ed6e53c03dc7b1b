/*
 * Dialog button handler that reveals the exit activity's hidden layout with a slide-in animation
 * and then closes the alert it was built with.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

class ExitSlideDialogListener implements DialogInterface.OnClickListener
{
	final Activity_Exit exitActivity;
	private final AlertDialog dialog;

	ExitSlideDialogListener(Activity_Exit activity, AlertDialog dialog)
	{
		this.exitActivity = activity;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// Only a GONE layout is shown and animated; an already visible one is left alone, so
		// repeated clicks do not replay the slide.
		if(this.exitActivity.exitLayout.getVisibility() == View.GONE){
			this.exitActivity.exitLayout.setVisibility(View.VISIBLE);
			this.exitActivity.exitLayout.setAnimation(AnimationUtils.loadAnimation(this.exitActivity, R.anim.anim_bottom_slide));
		}
		this.dialog.dismiss();
	}
}
