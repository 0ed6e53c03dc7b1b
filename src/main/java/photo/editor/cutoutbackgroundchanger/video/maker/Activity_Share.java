/*
 * Shows a finished image read from the file path in the "path" extra and lets the user send it
 * through a system chooser or dedicated buttons, whose listeners receive this activity. onCreate
 * lays out the screen and builds a shareable Uri for the file, then loads a banner and an
 * interstitial. Back shows the interstitial when it is ready; otherwise it closes the main and
 * editor screens still open and starts a fresh main screen.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Activity_Share extends Activity {

    ActionBar actionBar;
    InterstitialAd interstitialAd;
    String imagePath;
    ImageView facebookButton;
    ImageView finalImage;
    ImageView instagramButton;
    ImageView shareButton;
    ImageView whatsappButton;
    Uri imageUri;
    TextView unusedText;

    /**
     * Looks up the banner view, so it only works after setupViews has set the layout.
     */
    private void loadAds() {

        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new ShareBackAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void setupViews() {
        try {
            setContentView(R.layout.share_image_activity);
            finalImage = (ImageView) findViewById(R.id.share_final_image);
            imagePath = getIntent().getStringExtra("path");
            // decodeFile yields null for an unreadable file, which just leaves the image view
            // empty.
            finalImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            try {
                // From Android M on, a content Uri through the app's FileProvider authority lets
                // other apps read the file; older versions get a plain file Uri. If building
                // either fails, imageUri stays null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageUri = FileProvider.getUriForFile(this, "photo.editor.cutoutbackgroundchanger.video.maker.provider", new File(imagePath));
                } else {
                    imageUri = Uri.fromFile(new File(imagePath));
                }
            } catch (Exception e) {
            }
            whatsappButton = (ImageView) findViewById(R.id.share_btn_whats);
            whatsappButton.setOnClickListener(new WhatsAppShareClickListener(this));
            facebookButton = (ImageView) findViewById(R.id.share_btn_face);
            facebookButton.setOnClickListener(new FacebookShareClickListener(this));
            instagramButton = (ImageView) findViewById(R.id.share_btn_insta);
            instagramButton.setOnClickListener(new InstagramShareClickListener(this));
            shareButton = (ImageView) findViewById(R.id.share_btn_share);
            shareButton.setOnClickListener(new ShareButtonListener(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    // Shows the interstitial if ready; otherwise closes the editor screens and returns to the main screen.
    private void goBack() {
        // When the ad is ready this method only shows it and does nothing more.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // The static instance fields are null once those screens are gone, hence the checks;
            // finishing them keeps the old main and editor screens from staying behind the new
            // main screen.
            if (Actvity_Main.instance != null) {
                Actvity_Main.instance.finish();
            }

            if (MainActivity.instance != null) {
                MainActivity.instance.finish();
            }
            startActivity(new Intent(Activity_Share.this, Actvity_Main.class));
            finish();
        }
    }

    /**
     * Sends the image as image/png with a text of the app name and its store link; the stream is
     * imageUri, which is null if building it failed.
     */
    protected void shareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " Create By Sample Apps Studio : " + " https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image via"));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupViews must come first, because loadAds finds the banner in the layout that
        // setupViews sets.
        setupViews();
        loadAds();
    }
}
