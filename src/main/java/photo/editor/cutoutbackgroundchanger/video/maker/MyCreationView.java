/*
 * Loads the image file named by the imgPath extra, builds one Uri for it, and hands this activity
 * to each share and delete listener, so they have the fields set here.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows one saved creation at the imgPath extra, with share and delete controls.
 */
public class MyCreationView extends Activity {
    String imagePath;
    Uri imageUri;
    ImageView creationImage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mycreation_view_activity);
        this.imagePath = getIntent().getStringExtra("imgPath");
        this.creationImage = (ImageView) findViewById(R.id.creation_image);
        // decodeFile gives null for a missing or unreadable file, which leaves the image view
        // empty.
        this.creationImage.setImageBitmap(BitmapFactory.decodeFile(this.imagePath));
        // Built as Activity_Share builds it.
        try {
            // From Android M on, a content Uri from the FileProvider is used, and the authority
            // must match the provider the app declares or getUriForFile throws; earlier releases
            // get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.imageUri = FileProvider.getUriForFile(this, "photo.editor.cutoutbackgroundchanger.video.maker.provider", new File(this.imagePath));
            } else {
                this.imageUri = Uri.fromFile(new File(this.imagePath));
            }
        } catch (Exception e) {
        }
        // Listeners are attached after imageUri is built, so any tap sees its final value, which
        // is null if building failed.
        findViewById(R.id.creation_btn_whats).setOnClickListener(new WhatsAppShareListener(this));
        findViewById(R.id.creation_btn_face).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.creation_btn_insta).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.creation_btn_share).setOnClickListener(new ShareChooserListener(this));
        findViewById(R.id.creation_btn_delete).setOnClickListener(new DeleteClickListener(this));
    }
}
