// Stand-in for StartApp's ad object: ad services are not rebuilt here; it shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void onBackPressed() {
    }
}
