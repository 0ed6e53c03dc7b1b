/*
 * Leaves the exit screen for the main activity, finishing the exit activity after starting the new
 * one so it drops off the back stack.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;
import android.view.View;

class ExitHomeClickListener implements View.OnClickListener
{
	final Activity_Exit exitActivity;

	ExitHomeClickListener(Activity_Exit activity) { this.exitActivity = activity; }

	public void onClick(View v)
	{
		this.exitActivity.startActivity(new Intent(this.exitActivity, Actvity_Main.class));
		this.exitActivity.finish();
	}
}
