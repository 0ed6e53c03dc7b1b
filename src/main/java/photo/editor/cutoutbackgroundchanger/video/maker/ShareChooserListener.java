/*
 * Click handler that sends MyCreationView's imageUri, plus the app name and a store link, through
 * a system share chooser titled My Photo. The user picks any app that accepts ACTION_SEND.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;
import android.view.View;

class ShareChooserListener implements View.OnClickListener {
    private final MyCreationView view;

    ShareChooserListener(MyCreationView myCreationView) {
        this.view = myCreationView;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The type is declared as PNG here, while the Facebook and Instagram handlers use
            // image/jpeg.
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_TEXT, this.view.getString(R.string.app_name) + " Create By Example Studio : " + " https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, this.view.imageUri);
            this.view.startActivity(Intent.createChooser(intent, "My Photo"));
        } catch (Exception e) {
        }
    }
}
