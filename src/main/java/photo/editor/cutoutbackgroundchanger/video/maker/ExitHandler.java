/*
 * Links a background load to the UI: the handler is bound to the main looper, so populateGrid
 * always runs on the main thread whichever thread sends the message.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives LoadItemsTask's result on the main thread: 1 fills the grid with the shuffled list,
 * 99 (the fetch failed) leaves the grid empty.
 */
class ExitHandler extends Handler {
    final Activity_Exit exitActivity;

    ExitHandler(Activity_Exit activity) {
        super(Looper.getMainLooper());
        this.exitActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // shuffledApps is read from the activity when the message arrives, so the list
                // must be stored before message 1 is sent.
                this.exitActivity.populateGrid(this.exitActivity.shuffledApps);
                return;
            default:
                return;
        }
    }
}
