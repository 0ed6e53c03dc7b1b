/*
 * Applies a colour picked from the colour list to the text being edited, and keeps the value on
 * FinalActivity after this call returns.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the tapped colour in selectedColor, the text colour, and shows it in the edit
 * field.
 */
class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final FinalActivity activity;

    ColorItemClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be Integer colour values; any other item type makes this cast
        // throw ClassCastException.
        activity.selectedColor = ((Integer) parent.getItemAtPosition(position)).intValue();
        activity.textEditor.setTextColor(activity.selectedColor);
    }
}
