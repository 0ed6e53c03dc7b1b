package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * On onAdClosed(), opens Activity_Share with the saved output path. It then finishes this activity so Back
 * does not return to it.
 */
class ShareAdListener extends AdListener {
    final FinalActivity activity;

    ShareAdListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent share = new Intent(activity, Activity_Share.class);
        share.putExtra("path", FinalActivity.outputPath);
        activity.startActivity(share);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int paramInt) {

    }
}
