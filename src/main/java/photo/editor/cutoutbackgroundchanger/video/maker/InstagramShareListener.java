/*
 * Click handler that shares MyCreationView's imageUri as a JPEG straight to the Instagram app,
 * with the app name and a store link as text. It falls back to a not-found toast when that package
 * has no launch intent.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class InstagramShareListener implements View.OnClickListener {
    private final MyCreationView view;

    InstagramShareListener(MyCreationView myCreationView) {
        this.view = myCreationView;
    }

    public void onClick(View view) {
        // A null launch intent means the package is missing, so the toast path is taken instead of
        // starting an activity.
        if (this.view.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");
            // The store URL is built from this app's own package name. For a package name p, it
            // ends with details?id=p.
            intent.putExtra(Intent.EXTRA_TEXT, this.view.getString(R.string.app_name) + " Create By Example Studio : " + " https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, this.view.imageUri);
            intent.setType("image/jpeg");
            // Lets the receiving app read the content URI in the stream extra.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.view.startActivity(intent);
            // Returning here skips the not-found toast below.
            return;
        }
        Toast.makeText(this.view, "Instagram App is not Found.", Toast.LENGTH_SHORT).show();
    }
}
