/*
 * Puts FinalActivity's text editor back in typing mode, the opposite of what the font and colour
 * controls do.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

/**
 * Shows the soft keyboard for the edit field and hides the font and colour panels.
 */
class KeyboardClickListener implements View.OnClickListener {
    final FinalActivity activity;

    KeyboardClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);
        // Focus comes first because the input manager shows the keyboard only for the view that
        // has input focus.
        activity.textEditor.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.textEditor, 0);
    }
}
