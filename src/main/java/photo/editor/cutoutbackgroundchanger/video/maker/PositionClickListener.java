/*
 * Callback for a clicked item, with its view and position.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

public interface PositionClickListener {
    void onItemClick(View view, int position);
}
