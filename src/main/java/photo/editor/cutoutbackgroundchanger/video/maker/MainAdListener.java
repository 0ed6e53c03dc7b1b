package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;

class MainAdListener extends com.google.android.gms.ads.AdListener {
    final Actvity_Main mainActivity;

    MainAdListener(Actvity_Main activity) {
        this.mainActivity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
    }

    /**
     * Only onAdClosed() acts here: it opens MainActivity, then calls refreshAds.
     */
    public void onAdClosed() {
        Intent intent = new Intent(this.mainActivity, MainActivity.class);
        this.mainActivity.startActivity(intent);
        this.mainActivity.refreshAds();
    }
}
