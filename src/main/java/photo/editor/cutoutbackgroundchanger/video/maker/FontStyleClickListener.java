/*
 * Works like the colour control but for fonts; the two share FinalActivity's panels and input
 * manager, so showing one panel must hide the other.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

/**
 * Shows the font panel and hides the colour panel and the soft keyboard.
 */
class FontStyleClickListener implements View.OnClickListener {
    final FinalActivity activity;

    FontStyleClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.textEditor.getWindowToken(), 0);
        activity.colorListLayout.setVisibility(View.GONE);
        activity.fontListLayout.setVisibility(View.VISIBLE);
    }
}
