/*
 * Ties a seek bar to the opacity of the activity's final image.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FinalActivity activity;

    AlphaSeekBarListener(FinalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress goes straight to setImageAlpha, whose range runs from 0 (invisible) to 255
        // (opaque).
        activity.finalImage.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
