/*
 * Negative button of the store prompt, which only dismisses the dialog it belongs to, whatever
 * button index arrives.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ItemClickListener parentListener;

    DismissClickListener(ItemClickListener parent) {
        this.parentListener = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
