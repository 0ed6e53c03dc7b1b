/*
 * Runs the home screen: buttons start the editor, open saved creations or open the store page, and
 * back goes to the exit screen. Two interstitials are loaded at start, one in front of each of the
 * two main buttons. The running instance and its context are kept in static fields so other
 * screens can finish it and AppConfig.checkPermission can be called with it; onDestroy clears them
 * only if no newer instance has replaced them.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppConfig;

public class Actvity_Main extends Activity {
	/**
	 * Set in onCreate; Activity_Share finishes this screen through it when returning home.
	 */
	static Actvity_Main instance;

	public static Context context;
	InterstitialAd startAd;
	InterstitialAd folderAd;
	/**
	 * Both interstitials share one ad unit id; startAd sits in front of the editor and folderAd in
	 * front of MyCreation, each with its own listener.
	 */
	private void loadAds() {
		((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
		this.startAd = new InterstitialAd(this);
		this.startAd.setAdUnitId(getString(R.string.google_full_id));
		this.startAd.setAdListener(new MainAdListener(this));
		this.startAd.loadAd(new AdRequest.Builder().build());
		this.folderAd = new InterstitialAd(this);
		this.folderAd.setAdUnitId(getString(R.string.google_full_id));
		this.folderAd.setAdListener(new CreationAdListener(this));
		this.folderAd.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Starts a new ad load on both interstitials without recreating them or their listeners.
	 */
	protected void refreshAds() {
		this.startAd.loadAd(new AdRequest.Builder().build());
		this.folderAd.loadAd(new AdRequest.Builder().build());
	}


	public void folderapp(View view) {
		// Below Android M no runtime check is made; from M on, nothing happens unless
		// AppConfig.checkPermission passes. When allowed, a ready ad is shown instead of opening
		// MyCreation directly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (this.folderAd.isLoaded()) {
				this.folderAd.show();
			} else {
				startActivity(new Intent(getApplicationContext(), MyCreation.class));
			}
		} else if (AppConfig.checkPermission(context)) {
			if (this.folderAd.isLoaded()) {
				this.folderAd.show();
			} else {
				startActivity(new Intent(getApplicationContext(), MyCreation.class));
			}
		}
	}
	@Override
	@SuppressLint({"NewApi"})
	public void onBackPressed() {
		// Replaces this screen with the exit screen instead of closing straight away.
		startActivity(new Intent(this, Activity_Exit.class));
		finish();
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_activity);

		loadAds();
		instance = this;
		context = this;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A newer main screen may already have taken these over.
		if (instance == this) {
			instance = null;
			context = null;
		}
	}
	public void rateapp(View view) {
		// The market scheme needs a store app; if none can handle it, the web store page is opened
		// instead.
		Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
			startActivity(intent);
		}
	}
	public void startapp(View view)
	{
		// Same gating as folderapp, but with startAd in front of MainActivity.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if(startAd.isLoaded())  {
				startAd.show();
			} else  {
				startActivity(new Intent(Actvity_Main.this, MainActivity.class));
			}
		} else if(AppConfig.checkPermission(context)) {
			if(startAd.isLoaded())  {
				startAd.show();
			} else  {
				startActivity(new Intent(Actvity_Main.this, MainActivity.class));
			}
		}
	}
}
