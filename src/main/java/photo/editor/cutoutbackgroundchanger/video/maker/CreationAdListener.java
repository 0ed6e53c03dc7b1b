package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;

class CreationAdListener extends com.google.android.gms.ads.a_2 {
    final Actvity_Main mainActivity;

    CreationAdListener(Actvity_Main activity) {
        this.mainActivity = activity;
    }

    public void a() {
    }

    public void a(int i) {
    }

    /**
     * Only c() acts here: it opens MyCreation, then calls refreshAds.
     */
    public void c() {
        Intent intent = new Intent(this.mainActivity, MyCreation.class);
        this.mainActivity.startActivity(intent);
        this.mainActivity.refreshAds();
    }
}
