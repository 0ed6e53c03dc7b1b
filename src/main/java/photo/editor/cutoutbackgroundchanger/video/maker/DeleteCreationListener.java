/*
 * Dialog button handler that deletes the file at the owning activity's imagePath. It confirms with
 * a toast only when the delete succeeds, then closes that activity.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteCreationListener implements DialogInterface.OnClickListener {
    private final DeleteClickListener owner;

    DeleteCreationListener(DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (new File(this.owner.activity.imagePath).delete()) {
            Toast.makeText(this.owner.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
        }
        // finish runs even when delete returns false, so a failed delete closes the screen with no
        // message.
        this.owner.activity.finish();
    }
}
