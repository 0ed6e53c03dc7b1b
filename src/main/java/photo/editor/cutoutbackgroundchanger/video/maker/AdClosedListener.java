/*
 * Ad callback tied to a MyCreation screen. When the ad closes, it starts MyCreationView with the
 * image path of the creation at that screen's selectedPosition, then calls reloadAd.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.CreationItem;

class AdClosedListener extends AdListener {
    private final MyCreation creation;

    AdClosedListener(MyCreation myCreation) {
        this.creation = myCreation;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    // Opens the selected creation in the viewer.
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.creation, MyCreationView.class);
        // selectedPosition must be a valid index into creationList. GridItemClickListener sets it
        // from the tapped grid cell.
        intent.putExtra("imgPath", ((CreationItem) this.creation.creationList.get(this.creation.selectedPosition)).getImagePath());
        this.creation.startActivity(intent);
        this.creation.reloadAd();
    }
}
