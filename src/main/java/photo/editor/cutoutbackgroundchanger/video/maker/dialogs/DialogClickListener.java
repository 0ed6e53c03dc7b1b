/*
 * Dialog button handler that clears the cache, through AppConfig's static clearCache with the
 * stored context, when the positive button is pressed.
 */
package photo.editor.cutoutbackgroundchanger.video.maker.dialogs;

import android.content.Context;
import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    final AppConfig owner;

    DialogClickListener(AppConfig appConfig, Context context) {
        this.owner = appConfig;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                AppConfig.clearCache(this.context);
                return;
            // Negative, neutral and list-item clicks all land here and do nothing.
            default:
                return;
        }
    }
}
