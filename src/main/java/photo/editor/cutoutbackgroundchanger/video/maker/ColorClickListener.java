/*
 * Handles a tap on the colour control of FinalActivity's text editor by switching which of the
 * activity's shared panels is visible; it keeps no state of its own.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

/**
 * Shows the colour panel and hides the font panel and the soft keyboard.
 */
class ColorClickListener implements View.OnClickListener {
    final FinalActivity activity;

    ColorClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A flag of 0 asks for a plain hide, tied to the edit field's window through its token.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textEditor.getWindowToken(), 0);
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.VISIBLE);
    }
}
