/*
 * Caches one grid cell's text, image and layout views, so ImageGridAdapter can reuse them through
 * the view tag.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridViewHolder {
    TextView textView;
    ImageView imageView;
    RelativeLayout itemLayout;

    GridViewHolder() {
    }
}
