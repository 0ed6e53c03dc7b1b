/*
 * Ends a share session once the interstitial is dismissed: the share screen closes and a new main
 * screen starts. Whether the ad loads or fails needs no action here.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;

class ShareBackAdListener extends com.google.android.gms.ads.AdListener {
    final Activity_Share shareActivity;

    ShareBackAdListener(Activity_Share activity) {
        this.shareActivity = activity;
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int i) {
    }

    /**
     * Any live main screens are finished before a fresh Actvity_Main starts, so no old copy stays
     * behind. Either instance may be null.
     */
    public void onAdClosed() {
        if (Actvity_Main.instance != null) {
            Actvity_Main.instance.finish();
        }
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        this.shareActivity.startActivity(new Intent(this.shareActivity, Actvity_Main.class));
        this.shareActivity.finish();
    }
}
