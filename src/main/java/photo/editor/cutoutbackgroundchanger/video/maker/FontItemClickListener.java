/*
 * Applies a font picked from the font list to the edit field, and keeps the typeface on
 * FinalActivity.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * The tapped font becomes the text typeface and is shown in the edit field.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {
    final FinalActivity activity;

    FontItemClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fontNames directly, so the list must show fontNames in the same order;
        // the typeface is loaded from its asset again on each tap, and a missing asset makes
        // createFromAsset throw.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontNames[position]);
        activity.textEditor.setTypeface(activity.typeface);
    }
}
