// Stand-in for Google Mobile Ads' interstitial: ad services are not rebuilt here. A load makes it
// loaded; show() displays nothing, clears loaded and closes the ad at once, so the code that runs
// after an ad goes on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Sets loaded without calling onAdLoaded, which the real ad calls after it loads
        // asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
