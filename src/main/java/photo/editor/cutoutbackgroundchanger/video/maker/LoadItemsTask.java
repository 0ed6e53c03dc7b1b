/*
 * Background task that fills the exit activity's list fields and reports to its handler: message 1
 * after a fetch, 99 if fetching or shuffling throws. doInBackground and onPostExecute only forward
 * to loadItems and finishLoading.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class LoadItemsTask extends AsyncTask<Void, Void, Void> {
    final Activity_Exit exitActivity;

    LoadItemsTask(Activity_Exit activity) {
        this.exitActivity = activity;
    }

    // Fetches the app list and copies it in random order
    protected Void loadItems(Void... params) {
        int rand;
        try {
            this.exitActivity.fetchApps();
            // An empty list leaves shuffledApps and apps unchanged and still sends message 1.
            if (this.exitActivity.appList.size() > 0) {
                Random random = new Random();

                this.exitActivity.shuffledApps = new ArrayList<>(this.exitActivity.appList.size());
                this.exitActivity.apps = new ArrayList<>(this.exitActivity.appList.size());
                // Draws indices until one not yet in apps turns up, so apps ends as a permutation
                // of 0..size-1 and shuffledApps holds appList in that order; e.g. with 3 items,
                // draws 2, 2, 0, 1 give apps [2, 0, 1].
                for (int i = 0; i < this.exitActivity.appList.size(); i++) {
                    do {
                        rand = random.nextInt(this.exitActivity.appList.size());
                        if (!this.exitActivity.apps.contains(rand)) {
                            break;
                        }
                    } while (this.exitActivity.apps.contains(rand));

                    this.exitActivity.apps.add(rand);
                    this.exitActivity.shuffledApps.add(this.exitActivity.appList.get(rand));
                }
            }

            // Results reach the activity only through its handler, since onPostExecute does
            // nothing beyond the base call.
            this.exitActivity.handler.sendMessage(this.exitActivity.handler.obtainMessage(1));
        } catch (Exception e) {
            this.exitActivity.handler.sendMessage(this.exitActivity.handler.obtainMessage(99));
        }
        return null;
    }

    protected void finishLoading(Void result) {
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        return loadItems(params);
    }

    protected void onPostExecute(Void result) {
        finishLoading(result);
    }
}
