/*
 * Guards deletion of the creation shown in MyCreationView behind a Yes/No dialog; this listener is
 * handed to DeleteCreationListener, which reaches the viewer through the activity field.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.AlertDialog;
import android.view.View;

/**
 * The viewer's delete control: asks for confirmation, and DeleteCreationListener deletes on Yes.
 */
class DeleteClickListener implements View.OnClickListener {
    final MyCreationView activity;

    DeleteClickListener(MyCreationView myCreationView) {
        this.activity = myCreationView;
    }

    public void onClick(View v) {
        // No has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this.activity).setTitle("Delete").setMessage("Do you want to delete this creation?").setPositiveButton("Yes", new DeleteCreationListener(this)).setNegativeButton("No", null).show();
    }
}
