/*
 * Previews every font in the picker by drawing its own file name in it, using the platform's
 * one-line text row.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Lists the font file names, each shown in its own typeface loaded from the app's assets.
 */
class FontListAdapter extends ArrayAdapter<String> {
    final FinalActivity activity;

    FontListAdapter(FinalActivity activity, String[] fontNames) {
        super(activity, android.R.layout.simple_list_item_1, fontNames);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses simple_list_item_1, whose root is a TextView, and
        // sets the name as its text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // The typeface is loaded again from its asset on every bind, including when a recycled row
        // scrolls back into view.
        row.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), getItem(position)));
        // Set explicitly, overriding the theme's row text colour.
        row.setTextColor(Color.BLACK);
        return row;
    }
}
