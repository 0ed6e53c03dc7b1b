/*
 * Reaches the exit activity through the ExitDialogClickListener it wraps, and reads exitDialog at
 * tap time, so it closes whichever dialog that field holds then.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

/**
 * The thanks dialog's exit control: closes the dialog and leaves the app.
 */
class ExitAppClickListener implements View.OnClickListener {
    final ExitDialogClickListener parentListener;

    ExitAppClickListener(ExitDialogClickListener parent) {
        this.parentListener = parent;
    }

    public void onClick(View v) {
        // The dialog is dismissed before finish so its window is not left attached to a finishing
        // activity.
        this.parentListener.exitActivity.exitDialog.dismiss();
        this.parentListener.exitActivity.finish();
    }
}
