/*
 * Turns a list of colour values into plain swatch views for the text editor's colour list.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One swatch per colour: each row of layoutId gets the colour (an Integer) as its background.
 */
class ColorListAdapter extends ArrayAdapter {
    Context context;
    int layoutId;
    ArrayList colorList;

    /**
     * The base adapter gets items, which sets the row count, while getView reads colours from
     * colorList at the same position, so colorList must be at least as long as items.
     */
    ColorListAdapter(FinalActivity activity, Context context, int layoutId, ArrayList items, ArrayList colorList) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.colorList = colorList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its background is reset, so each row's colour
        // follows its current position.
        View swatch = convertView;
        if (swatch == null) {
            swatch = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        }
        swatch.setBackgroundColor(((Integer) this.colorList.get(position)).intValue());
        return swatch;
    }
}
