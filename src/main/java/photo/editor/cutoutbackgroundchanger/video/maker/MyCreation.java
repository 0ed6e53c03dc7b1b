/*
 * Lists the saved creations in a storage folder and opens one in the viewer, sometimes behind an
 * interstitial ad. onCreate sets up the ad and the grid once, and onResume rebuilds creationList
 * from the folder each time. The grid's item listener calls openCreation, and the ad's close
 * listener, which gets this activity, handles what follows the ad; reloadAd requests the next one.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.CreationItem;

/**
 * Grid of the PNG files saved by FinalActivity. A tap opens the creation in MyCreationView.
 */
public class MyCreation extends Activity {
    ArrayList creationList = new ArrayList();
    int selectedPosition;
    InterstitialAd interstitialAd;
    GridView gridView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mycreation_activity);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        this.interstitialAd.setAdListener(new AdClosedListener(this));
        // Loaded at create time so an ad may be ready by the first tap.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.gridView = (GridView) findViewById(R.id.mycreation_grid);
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    // Listed again on every return, so a creation deleted in the viewer leaves the grid.
    @Override
    protected void onResume() {
        super.onResume();
        // A new list and a new adapter each time, so the grid never shows a list left over from
        // before.
        this.creationList = new ArrayList();
        // listFiles gives null when the folder is missing or unreadable, and the grid is then
        // empty.
        File[] files = getCreationFolder().listFiles();
        if (files != null) {
            // Files sort by their path name, so the grid is in alphabetical order.
            Arrays.sort(files);
            for (File file : files) {
                // The name is lower-cased only for this test, so .PNG matches too; files with any
                // other ending are skipped.
                if (file.getName().toLowerCase().endsWith(".png")) {
                    this.creationList.add(new CreationItem(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        this.gridView.setAdapter(new ImageGridAdapter(this, R.layout.mywork_grid_item, this.creationList));
    }

    // The folder FinalActivity saves into.
    private File getCreationFolder() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // With external storage mounted, the folder is Account_name/Folder_name under the
            // storage root; otherwise getDir gives an app-private directory named Folder_name and
            // creates it if it does not exist.
            return new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.Account_name) + "/"
                    + getString(R.string.Folder_name));
        }
        return getDir(getString(R.string.Folder_name), MODE_PRIVATE);
    }

    // Shows the interstitial, whose AdClosedListener opens the viewer; without one the viewer
    // opens at once.
    void openCreation(int position) {
        // When the ad is loaded, the viewer is not started here.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            Intent intent = new Intent(this, MyCreationView.class);
            // The viewer reads this path back from the imgPath extra.
            intent.putExtra("imgPath", ((CreationItem) this.creationList.get(position)).getImagePath());
            startActivity(intent);
        }
    }

    /**
     * An interstitial shows only once per load, so a fresh request is needed before the next tap.
     */
    void reloadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
