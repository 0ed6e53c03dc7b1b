/*
 * Cycles the edit field's horizontal alignment on each tap, working from the field's current
 * gravity rather than from any stored state.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.Gravity;
import android.view.View;

/**
 * Steps the edit field's text gravity: left, then centre, then right, then left again.
 */
class GravityClickListener implements View.OnClickListener {
    final FinalActivity activity;

    GravityClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mask drops the vertical bits, so only the horizontal part is compared: CENTER, which
        // is CENTER_HORIZONTAL|CENTER_VERTICAL, yields CENTER_HORIZONTAL and moves on to RIGHT.
        int horizontal = activity.textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
        int next;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            next = Gravity.RIGHT;
        } else if (horizontal == Gravity.RIGHT) {
            next = Gravity.LEFT;
        } else {
            // Any other value, including LEFT or no horizontal gravity at all, moves to centre.
            next = Gravity.CENTER_HORIZONTAL;
        }
        // CENTER_VERTICAL is always added, replacing whatever vertical gravity the field had.
        activity.textEditor.setGravity(next | Gravity.CENTER_VERTICAL);
    }
}
