/*
 * Grid tap handler that stores the tapped position on MyCreation and then asks that screen to open
 * the creation there.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final MyCreation creation;

    GridItemClickListener(MyCreation myCreation) {
        this.creation = myCreation;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // It is stored before openCreation, so AdClosedListener later reads the same index.
        this.creation.selectedPosition = i;
        this.creation.openCreation(this.creation.selectedPosition);
    }
}
