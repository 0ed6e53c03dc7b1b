package photo.editor.cutoutbackgroundchanger.video.maker;

import android.view.View;

/**
 * Runs as a Runnable and touches a view, so it has to run on the main thread.
 */
class HideLoaderTask implements Runnable {
    private final MainActivity activity;

    HideLoaderTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void run() {
        // The loader is hidden but keeps its layout space, unlike GONE.
        this.activity.loaderView.setVisibility(View.INVISIBLE);
    }
}
