/*
 * Click handler that shares MyCreationView's imageUri and text straight to the WhatsApp package.
 * It does not check for the app first; it tries the launch and reports failures as toasts.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WhatsAppShareListener implements View.OnClickListener {
    private final MyCreationView view;

    WhatsAppShareListener(MyCreationView myCreationView) {
        this.view = myCreationView;
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, this.view.getString(R.string.app_name) + " Create By Example Studio : " + " https://play.google.com/store/apps/details?id=" + this.view.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, this.view.imageUri);
            this.view.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException here means no WhatsApp activity accepts this intent.
            Toast.makeText(this.view, "Whatsapp App is not Found", Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            Toast.makeText(this.view, e2.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
