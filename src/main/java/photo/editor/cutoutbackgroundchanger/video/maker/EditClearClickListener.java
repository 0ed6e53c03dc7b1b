/*
 * Takes edit mode away from the current text view and the current sticker, each checked for null
 * on its own, so neither is left in editing state.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

class EditClearClickListener implements View.OnClickListener {
    final FinalActivity activity;

    EditClearClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FinalActivity.currentTextView != null) {
            FinalActivity.currentTextView.setInEdit(false);
        }

        if(FinalActivity.currentSticker !=null){
            FinalActivity.currentSticker.setInEdit(false);
        }
    }
}
