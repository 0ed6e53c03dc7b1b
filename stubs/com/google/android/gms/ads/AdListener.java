// Stand-in for Google Mobile Ads' listener: ad services are not rebuilt here. Subclasses override
// the callbacks that they use.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
