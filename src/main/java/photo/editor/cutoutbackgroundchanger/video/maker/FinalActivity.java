/*
 * Takes the bitmap left in MainActivity.resultBitmap and shows it in finalImage inside the
 * editorFrame FrameLayout. There the user can change the frame's background, apply a ColorFilters
 * call to the image, stack sticker layers and open a text dialog. Toolbar handlers (back_click,
 * effect, opacity, sticker, text) decide which bottom panel is visible, and most of them hide the
 * other panels. The static fields currentTextView and currentSticker each hold the single layer of
 * their kind that is in edit mode; the setters and save_click keep that true. Saving draws the
 * frame's drawing cache to a timestamped PNG, then shows the interstitial if one is loaded, or
 * otherwise opens Activity_Share with the path.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class FinalActivity extends Activity implements View.OnClickListener, PositionClickListener {
   
	// -- Edit view
	FrameLayout editorFrame;
	/**
	 * Set from MainActivity.resultBitmap in onCreate; when it is null the activity finishes
	 * without wiring any panel.
	 */
	Bitmap editedBitmap;
	Bitmap workingBitmap;

	// -- Background
	HorizontalScrollView backgroundScroll;
	SeekBar opacitySeekBar;
	Bitmap backgroundBitmap;

	// -- Effects
	HorizontalScrollView effectScroll;
	private ImageView effectOriginal;
	private ImageView effect1;
	private ImageView effect2;
	private ImageView effect3;
	private ImageView effect4;
	private ImageView effect5;
	private ImageView effect6;
	private ImageView effect7;
	private ImageView effect8;
	private ImageView effect9;
	private ImageView effect10;
	private ImageView effect11;
	private ImageView effect12;
	private ImageView effect13;
	private ImageView effect14;
	private ImageView effect15;
	private ImageView effect16;
	private ImageView effect17;
	private ImageView effect18;
	private ImageView effect19;
	private ImageView effect20;
	private ImageView effect21;
	private ImageView effect22;

	// -- Stickers
	RecyclerView stickerList;
	/**
	 * Raw list of StickerItem filled once by loadStickers; onItemClick indexes it by adapter
	 * position.
	 */
	private List stickerItems;

	ImageView finalImage;
	Bitmap sourceBitmap;

	// -- Ads
	AdView bannerAd;
	InterstitialAd interstitialAd;
	InterstitialAd secondaryInterstitialAd;
	AdRequest adRequestPrimary;
	AdRequest adRequestSecondary;
	/**
	 * Created during field initialisation with this activity as context; only onBackPressed uses
	 * it in this class.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	Intent shareIntent;
	Intent cameraIntent;
	Intent galleryIntent;
	Uri imageUri;

	// -- Storage
	boolean storageMounted;
	/**
	 * Assigned in onCreate to an external-storage folder when storage is mounted, or to an
	 * app-private directory otherwise; saveBitmap writes every PNG here.
	 */
	File outputFolder;
	String fileName;
	/**
	 * Static, so it outlives this instance; each successful save attempt overwrites it with the
	 * newest file path.
	 */
	static String outputPath;
	static boolean enabled = true;
	static int defaultQuality = 80;

	// -- Screen capture
	public static Bitmap viewBitmap = null;
	public static Canvas viewCanvas = null;

	// -- Editable texts
	public static CustomTextView currentTextView;
	public static StickerView currentSticker;

	// -- Fonts
	Typeface typeface;
	int selectedColor = Color.WHITE;
	int selectedPosition = 0;

	// -- Resource
	String[] fontNames = { "font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf", "font5.ttf", "font6.ttf", "font7.ttf",
			"font8.ttf", "font9.ttf", "font11.ttf", "font12.ttf", "font13.ttf", "font49.ttf", "font50.ttf" };

	ArrayList<CustomTextView> historyList = new ArrayList<CustomTextView>();
	/**
	 * Holds the text and sticker views added to editorFrame; a sticker's delete callback removes
	 * it here and from the frame together.
	 */
	ArrayList layerList = new ArrayList();

	// -- Text dialog
	Dialog textDialog;
	TextView enteredTextView;
	EditText textEditor;
	InputMethodManager inputMethodManager;
	LinearLayout fontListLayout;
	GridView fontGrid;
	LinearLayout colorListLayout;
	GridView colorGrid;
	ImageView keyboardButton;
	ImageView fontStyleButton;
	ImageView colorButton;
	ImageView gravityButton;
	ImageView doneButton;

	/**
	 * Builds a fully opaque colour from hue in degrees and saturation and value in 0..1; for
	 * example, h=120, s=1, v=1 gives pure green, 0xFF00FF00.
	 */
	public static int toHsvColor(float h, float s, float v) {
		return Color.HSVToColor(255, new float[] { h, s, v });
	}
	/**
	 * When the view has no measured height yet, it is measured and laid out at the origin at its
	 * measured size; otherwise its current size and bounds are used. Either way, a zero width or
	 * height makes Bitmap.createBitmap throw.
	 */
	public static Bitmap captureView(View view) {
		if (view.getMeasuredHeight() <= 0) {
			view.measure(-2, -2);
			FinalActivity.viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			FinalActivity.viewCanvas = new Canvas(FinalActivity.viewBitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		} else {
			FinalActivity.viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			FinalActivity.viewCanvas = new Canvas(FinalActivity.viewBitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		}
		// Drawing onto the canvas fills viewBitmap, which is the object returned, not a copy.
		view.draw(FinalActivity.viewCanvas);
		return FinalActivity.viewBitmap;
	}
	/**
	 * Turns edit mode off on the previous text view before turning it on for v, so only one text
	 * view is in edit mode; v must not be null. Passing the current view turns it off and then on
	 * again.
	 */
	void setCurrentText(CustomTextView v) {
		if (currentTextView != null) {
			currentTextView.setInEdit(false);
		}
		currentTextView = v;
		v.setInEdit(true);
	}

	/**
	 * Same hand-off as setCurrentText but for stickers; it is reached from onItemClick and from a
	 * sticker's onSelect callback.
	 */
	private void setCurrentSticker(StickerView v) {
		if (currentSticker != null) {
			currentSticker.setInEdit(false);
		}
		currentSticker = v;
		v.setInEdit(true);
	}

	/**
	 * Records a text or sticker layer added to editorFrame.
	 */
	void countLayer(View view) {
		this.layerList.add(view);
	}

	/**
	 * A tap in the sticker strip adds that sticker as a new layer, made current. Its delete handle
	 * removes it from the frame and from layerList.
	 */
	@Override
	public void onItemClick(View view, int position) {
		final StickerView stickerView = new StickerView(this);
		// The drawable id comes from stickerItems at the tapped position, so position must fall
		// within the 35 loaded items.
		stickerView.setBitmap(BitmapFactory.decodeResource(getResources(), ((StickerItem) this.stickerItems.get(position)).getValue()));
		// The callbacks keep this sticker's state in step with editorFrame and layerList;
		// onBringToFront does nothing here.
		stickerView.setOperationListener(new TextOperationListener() {
			@Override
			public void onDelete() {
				// Removing from layerList as well as the frame keeps the recorded layers equal to
				// the views still shown.
				layerList.remove(stickerView);
				editorFrame.removeView(stickerView);
			}

			@Override
			public void onSelect(CustomTextView v) {
				// The cast needs the view passed to onSelect to be a StickerView, or it throws
				// ClassCastException.
				setCurrentSticker((StickerView) v);
			}

			@Override
			public void onBringToFront(CustomTextView v) {
			}
		});
		// FrameLayout draws children in the order they were added, so each new sticker fills the
		// frame above all earlier layers.
		this.editorFrame.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		setCurrentSticker(stickerView);
		countLayer(stickerView);
	}

	/**
	 * Each hue loop runs 0, 20, … 360, which is 19 steps, so hue 0 and hue 360 give the same
	 * colour. The blocks add 19 full colours, then 57 lighter tints, then 38 darker shades, for
	 * 114 entries before the grey ramp from black upward.
	 */
	public static ArrayList buildColorList() {
		ArrayList colorList = new ArrayList();
		for (int i = 0; i <= 360; i+=20) {
			colorList.add(Integer.valueOf(toHsvColor(i, 1.0f, 1.0f)));
		}
		for (int i = 0; i <= 360; i+=20) {
			colorList.add(Integer.valueOf(toHsvColor(i, 0.25f, 1.0f)));
			colorList.add(Integer.valueOf(toHsvColor(i, 0.5f, 1.0f)));
			colorList.add(Integer.valueOf(toHsvColor(i, 0.75f, 1.0f)));
		}
		for (int i = 0; i <= 360; i+=20) {
			colorList.add(Integer.valueOf(toHsvColor(i, 1.0f, 0.5f)));
			colorList.add(Integer.valueOf(toHsvColor(i, 1.0f, 0.75f)));
		}
		// The value steps by a float 0.1f from 0 and stops once the running sum passes 1.0f,
		// giving greys at hue 0 with no saturation.
		for (float v = 0; v <= 1.0f; v+=0.1f) {
			colorList.add(Integer.valueOf(toHsvColor(0.0f, 0.0f, v)));
		}
		return colorList;
	}
	/**
	 * The null check makes repeated calls harmless, so the list is built only once. Position i
	 * holds sticker_(i+1), for example position 0 holds sticker_1.
	 */
	private void loadStickers() {
		if (this.stickerItems == null) {
			this.stickerItems = new ArrayList();
			this.stickerItems.add(new StickerItem(R.drawable.sticker_1));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_2));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_3));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_4));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_5));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_6));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_7));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_8));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_9));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_10));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_11));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_12));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_13));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_14));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_15));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_16));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_17));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_18));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_19));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_20));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_21));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_22));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_23));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_24));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_25));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_26));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_27));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_28));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_29));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_30));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_31));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_32));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_33));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_34));
			this.stickerItems.add(new StickerItem(R.drawable.sticker_35));
		}
	}
	/**
	 * Looks up the original button and the 22 numbered effect buttons and sends their clicks to
	 * onClick. It then shows on each previewed button the same ColorFilters call that onClick
	 * applies to finalImage for that id.
	 */
	@SuppressLint({ "WrongConstant" })
	private void bindEffectButtons() {
		this.effectOriginal = (ImageView) findViewById(R.id.ef_original);
		this.effectOriginal.setOnClickListener(this);
		this.effect1 = (ImageView) findViewById(R.id.ef1);
		this.effect1.setOnClickListener(this);
		this.effect2 = (ImageView) findViewById(R.id.ef2);
		this.effect2.setOnClickListener(this);
		this.effect3 = (ImageView) findViewById(R.id.ef3);
		this.effect3.setOnClickListener(this);
		this.effect4 = (ImageView) findViewById(R.id.ef4);
		this.effect4.setOnClickListener(this);
		this.effect5 = (ImageView) findViewById(R.id.ef5);
		this.effect5.setOnClickListener(this);
		this.effect6 = (ImageView) findViewById(R.id.ef6);
		this.effect6.setOnClickListener(this);
		this.effect7 = (ImageView) findViewById(R.id.ef7);
		this.effect7.setOnClickListener(this);
		this.effect8 = (ImageView) findViewById(R.id.ef8);
		this.effect8.setOnClickListener(this);
		this.effect9 = (ImageView) findViewById(R.id.ef9);
		this.effect9.setOnClickListener(this);
		this.effect10 = (ImageView) findViewById(R.id.ef10);
		this.effect10.setOnClickListener(this);
		this.effect11 = (ImageView) findViewById(R.id.ef11);
		this.effect11.setOnClickListener(this);
		this.effect12 = (ImageView) findViewById(R.id.ef12);
		this.effect12.setOnClickListener(this);
		this.effect13 = (ImageView) findViewById(R.id.ef13);
		this.effect13.setOnClickListener(this);
		this.effect14 = (ImageView) findViewById(R.id.ef14);
		this.effect14.setOnClickListener(this);
		this.effect15 = (ImageView) findViewById(R.id.ef15);
		this.effect15.setOnClickListener(this);
		this.effect16 = (ImageView) findViewById(R.id.ef16);
		this.effect16.setOnClickListener(this);
		this.effect17 = (ImageView) findViewById(R.id.ef17);
		this.effect17.setOnClickListener(this);
		this.effect18 = (ImageView) findViewById(R.id.ef18);
		this.effect18.setOnClickListener(this);
		this.effect19 = (ImageView) findViewById(R.id.ef19);
		this.effect19.setOnClickListener(this);
		this.effect20 = (ImageView) findViewById(R.id.ef20);
		this.effect20.setOnClickListener(this);
		this.effect21 = (ImageView) findViewById(R.id.ef21);
		this.effect21.setOnClickListener(this);
		this.effect22 = (ImageView) findViewById(R.id.ef22);
		this.effect22.setOnClickListener(this);
		// -- Preview each effect on its own button
		ColorFilters.applyIdentity(this.effectOriginal);
		ColorFilters.applyGrayscale(this.effect1);
		ColorFilters.applyInvert(this.effect2);
		ColorFilters.applyBrighten(this.effect4);
		ColorFilters.applySunny(this.effect5);
		ColorFilters.applyWarm(this.effect6);
		ColorFilters.applyCool(this.effect7);
		ColorFilters.applyVivid(this.effect9);
		ColorFilters.applyHighlight(this.effect11);
		ColorFilters.applyOverexpose(this.effect12);
		ColorFilters.applyHighContrast(this.effect14);
		ColorFilters.applyBrightContrast(this.effect15);
		ColorFilters.applyRetro(this.effect16);
		ColorFilters.applyFade(this.effect17);
		ColorFilters.applyDesaturate(this.effect18);
		ColorFilters.applySoft(this.effect19);
		ColorFilters.applyMuted(this.effect20);
		ColorFilters.applyMutedCool(this.effect21);
		ColorFilters.applyDarken(this.effect22);
		// The strip stays hidden until effect() shows it. effectScroll must be assigned before this
		// method runs.
		this.effectScroll.setVisibility(View.GONE);
	}

	/**
	 * The interstitial starts loading here so that it may be ready by the time saveBitmap checks
	 * isLoaded; ShareAdListener gets this activity.
	 */
	private void setupAds() {
		((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		this.interstitialAd.setAdListener(new ShareAdListener(this));
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Finds the bounding box of all pixels with non-zero alpha by reading the top byte of each
	 * ARGB pixel. It visits every pixel through getPixel, so the cost grows with width times
	 * height.
	 */
	Bitmap cropTransparent(Bitmap sourceBmp) {
		int min_x = sourceBmp.getWidth();
		int min_y = sourceBmp.getHeight();
		int max_x = -1;
		int max_y = -1;
		for (int i = 0; i < sourceBmp.getHeight(); i++) {
			for (int j = 0; j < sourceBmp.getWidth(); j++) {
				if (((sourceBmp.getPixel(j, i) >> 24) & 255) > 0) {
					if (j < min_x) {
						min_x = j;
					}
					if (j > max_x) {
						max_x = j;
					}
					if (i < min_y) {
						min_y = i;
					}
					if (i > max_y) {
						max_y = i;
					}
				}
			}
		}
		// If no pixel had alpha, max_x stays -1, below min_x, so a fully transparent bitmap yields
		// null rather than a crop.
		if (max_x < min_x || max_y < min_y) {
			return null;
		}
		// The bounds are inclusive, hence +1. For example, visible pixels only at (2,3) and (5,7)
		// give a 4-by-5 bitmap taken from (2,3).
		return Bitmap.createBitmap(sourceBmp, min_x, min_y, (max_x - min_x) + 1, (max_y - min_y) + 1);
	}
	/**
	 * Builds a new Dialog on each call and reassigns every dialog field, so listeners built with
	 * this activity read the views of the latest dialog.
	 */
	protected void showTextDialog() {
		this.textDialog = new Dialog(this);
		// The no-title feature must be requested before setContentView, or the dialog throws.
		this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.textDialog.setContentView(R.layout.activity_text);
		this.textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard open so typing can start at once in the focused field.
		this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		this.enteredTextView = new TextView(this);
		this.textEditor = (EditText) this.textDialog.findViewById(R.id.edittext);
		this.textEditor.requestFocus();
		this.fontListLayout = (LinearLayout) this.textDialog.findViewById(R.id.lyfontlist);
		// The font and colour panels start hidden until their buttons are used.
		this.fontListLayout.setVisibility(View.GONE);
		this.fontGrid = (GridView) this.textDialog.findViewById(R.id.gvfontlist);
		// Font and colour picks go to FontItemClickListener and ColorItemClickListener, each built
		// with this activity.
		this.fontGrid.setAdapter(new FontListAdapter(this, this.fontNames));
		this.fontGrid.setOnItemClickListener(new FontItemClickListener(this));
		this.colorListLayout = (LinearLayout) this.textDialog.findViewById(R.id.lycolorlist);
		this.colorListLayout.setVisibility(View.GONE);
		this.colorGrid = (GridView) this.textDialog.findViewById(R.id.gvcolorlist);
		// The same colour list is passed twice to ColorListAdapter, once in each list argument.
		ArrayList buildColorList = buildColorList();
		this.colorGrid.setAdapter(new ColorListAdapter(this, getApplicationContext(),
				android.R.layout.simple_list_item_1, buildColorList, buildColorList));
		this.colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
		this.keyboardButton = (ImageView) this.textDialog.findViewById(R.id.iv_keyboard);
		this.keyboardButton.setOnClickListener(new KeyboardClickListener(this));
		this.fontStyleButton = (ImageView) this.textDialog.findViewById(R.id.iv_fontstyle);
		this.fontStyleButton.setOnClickListener(new FontStyleClickListener(this));
		this.colorButton = (ImageView) this.textDialog.findViewById(R.id.iv_color);
		this.colorButton.setOnClickListener(new ColorClickListener(this));
		this.gravityButton = (ImageView) this.textDialog.findViewById(R.id.iv_gravity);
		this.gravityButton.setOnClickListener(new GravityClickListener(this));
		this.doneButton = (ImageView) this.textDialog.findViewById(R.id.iv_done);
		this.enteredTextView = (TextView) this.textDialog.findViewById(R.id.txtEnteredText);
		// Turning on the drawing cache lets the entered text's rendered pixels be read back later,
		// once the user confirms.
		this.enteredTextView.setDrawingCacheEnabled(true);
		this.doneButton.setOnClickListener(new AddTextClickListener(this));
		this.textDialog.show();
		// After show(), the dialog window is stretched to fill the screen in both directions.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window window = this.textDialog.getWindow();
		layoutParams.copyFrom(window.getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(layoutParams);
	}
	/**
	 * File names have one-second resolution, so two saves within the same second write to the same
	 * path.
	 */
	protected void saveBitmap(Bitmap bitmap) {
		this.fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		outputPath = this.outputFolder + "/" + this.fileName + ".png";
		try {
			// Finalisation and garbage collection are requested before the stream opens, to free
			// memory before compressing a full-size bitmap.
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
			FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
			try {
				// PNG is lossless, so the quality value 100 does not change the output; the
				// finally block closes the stream even when compress throws.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			} finally {
				fileOutputStream.close();
			}
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
			return;
		} catch (IOException  e) {
			Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
			return;
		}
		// The media-scanner broadcast asks the system to index the new file so that gallery apps
		// can see it.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + outputPath)));
		// When isLoaded() returns true, show() is called and this method neither starts the share screen nor
		// finishes. Otherwise the share screen gets the saved path and this activity ends.
		if (this.interstitialAd.isLoaded()) {
			this.interstitialAd.show();
		} else {
			startActivity(new Intent(this, Activity_Share.class).putExtra("path", outputPath));
			finish();
		}
	}

	/**
	 * Returns to the background strip and hides the opacity bar, effect strip and sticker list.
	 */
	public void back_click(View view) {
		this.backgroundScroll.setVisibility(View.VISIBLE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.effectScroll.setVisibility(View.GONE);
		this.stickerList.setVisibility(View.GONE);
	}

	/**
	 * Acts as a toggle: a tap while the effect strip is hidden shows it alone, and a tap while it
	 * is shown hides every panel.
	 */
	public void effect(View view) {
		this.backgroundScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.stickerList.setVisibility(View.GONE);
		if (this.effectScroll.getVisibility() == View.GONE) {
			this.effectScroll.setVisibility(View.VISIBLE);
			this.backgroundScroll.setVisibility(View.GONE);
			this.opacitySeekBar.setVisibility(View.GONE);
			this.stickerList.setVisibility(View.GONE);
			return;
		}
		this.backgroundScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.effectScroll.setVisibility(View.GONE);
		this.stickerList.setVisibility(View.GONE);
	}

	/**
	 * Keeps the background strip open and maps btnBackN to background_(N+1), for example btnBack3
	 * to background_4. Any other id changes only panel visibility.
	 */
	public void onBackChange(View view) {
		this.opacitySeekBar.setVisibility(View.GONE);
		this.backgroundScroll.setVisibility(View.VISIBLE);
		this.effectScroll.setVisibility(View.GONE);
		if (view.getId() == R.id.btnBack0) {
			this.editorFrame.setBackgroundResource(R.drawable.background_1);
		} else if (view.getId() == R.id.btnBack1) {
			this.editorFrame.setBackgroundResource(R.drawable.background_2);
		} else if (view.getId() == R.id.btnBack2) {
			this.editorFrame.setBackgroundResource(R.drawable.background_3);
		} else if (view.getId() == R.id.btnBack3) {
			this.editorFrame.setBackgroundResource(R.drawable.background_4);
		} else if (view.getId() == R.id.btnBack4) {
			this.editorFrame.setBackgroundResource(R.drawable.background_5);
		} else if (view.getId() == R.id.btnBack5) {
			this.editorFrame.setBackgroundResource(R.drawable.background_6);
		} else if (view.getId() == R.id.btnBack6) {
			this.editorFrame.setBackgroundResource(R.drawable.background_7);
		} else if (view.getId() == R.id.btnBack7) {
			this.editorFrame.setBackgroundResource(R.drawable.background_8);
		} else if (view.getId() == R.id.btnBack8) {
			this.editorFrame.setBackgroundResource(R.drawable.background_9);
		} else if (view.getId() == R.id.btnBack9) {
			this.editorFrame.setBackgroundResource(R.drawable.background_10);
		} else if (view.getId() == R.id.btnBack10) {
			this.editorFrame.setBackgroundResource(R.drawable.background_11);
		} else if (view.getId() == R.id.btnBack11) {
			this.editorFrame.setBackgroundResource(R.drawable.background_12);
		} else if (view.getId() == R.id.btnBack12) {
			this.editorFrame.setBackgroundResource(R.drawable.background_13);
		} else if (view.getId() == R.id.btnBack13) {
			this.editorFrame.setBackgroundResource(R.drawable.background_14);
		} else if (view.getId() == R.id.btnBack14) {
			this.editorFrame.setBackgroundResource(R.drawable.background_15);
		} else if (view.getId() == R.id.btnBack15) {
			this.editorFrame.setBackgroundResource(R.drawable.background_16);
		} else if (view.getId() == R.id.btnBack16) {
			this.editorFrame.setBackgroundResource(R.drawable.background_17);
		} else if (view.getId() == R.id.btnBack17) {
			this.editorFrame.setBackgroundResource(R.drawable.background_18);
		} else if (view.getId() == R.id.btnBack18) {
			this.editorFrame.setBackgroundResource(R.drawable.background_19);
		}
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed runs before the StartApp hook, and finish() follows both.
		super.onBackPressed();
		startAppAd.onBackPressed();
		this.finish();
	}
	@Override
	public void onClick(View view) {
		// Each case applies to finalImage the same call the matching button shows as its preview;
		// ids with no case fall to default and change nothing.
		switch (view.getId()) {
		case R.id.ef_original:
			ColorFilters.applyIdentity(this.finalImage);
			break;
		case R.id.ef1:
			ColorFilters.applyGrayscale(this.finalImage);
			break;
		case R.id.ef2:
			ColorFilters.applyInvert(this.finalImage);
			break;
		case R.id.ef4:
			ColorFilters.applyBrighten(this.finalImage);
			break;
		case R.id.ef5:
			ColorFilters.applySunny(this.finalImage);
			break;
		case R.id.ef6:
			ColorFilters.applyWarm(this.finalImage);
			break;
		case R.id.ef7:
			ColorFilters.applyCool(this.finalImage);
			break;
		case R.id.ef9:
			ColorFilters.applyVivid(this.finalImage);
			break;
		case R.id.ef11:

			ColorFilters.applyHighlight(this.finalImage);
			break;
		case R.id.ef12:

			ColorFilters.applyOverexpose(this.finalImage);
			break;
		case R.id.ef14:

			ColorFilters.applyHighContrast(this.finalImage);
			break;
		case R.id.ef15:

			ColorFilters.applyBrightContrast(this.finalImage);
			break;
		case R.id.ef16:

			ColorFilters.applyRetro(this.finalImage);
			break;
		case R.id.ef17:

			ColorFilters.applyFade(this.finalImage);
			break;
		case R.id.ef18:

			ColorFilters.applyDesaturate(this.finalImage);
			break;
		case R.id.ef19:

			ColorFilters.applySoft(this.finalImage);
			break;
		case R.id.ef20:

			ColorFilters.applyMuted(this.finalImage);
			break;
		case R.id.ef21:

			ColorFilters.applyMutedCool(this.finalImage);
			break;
		case R.id.ef22:

			ColorFilters.applyDarken(this.finalImage);
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setupAds and the findViewById calls below, which look up
		// views in it.
		setContentView(R.layout.videoeditormixerzone_activity_final);
		// -- Setup the ads
		setupAds();
		// --- Start app object
		StartAppSDK.init(this, getString(R.string.ApplicationID),false);
		StartAppAd.disableSplash();
		this.finalImage = (ImageView) findViewById(R.id.ivFinal);
		// -- Storage
		this.storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (this.storageMounted) {
			this.outputFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.Account_name) + "/"
					+ getString(R.string.Folder_name));
			if (!this.outputFolder.exists()) {
				this.outputFolder.mkdirs();
			}
		} else {
			this.outputFolder = getDir(getString(R.string.Folder_name), MODE_PRIVATE);
		}
		// -- Editor area
		this.editedBitmap = MainActivity.resultBitmap;
		// With no bitmap from MainActivity, finish() is requested and the panel fields stay null,
		// so no toolbar handler here may run.
		if (this.editedBitmap == null) {
			this.finish();
		} else {
			
			this.finalImage.setImageBitmap(this.editedBitmap);
			// Touch gestures on the image go to ImageTouchListener.
			this.finalImage.setOnTouchListener(new ImageTouchListener());
			this.editorFrame = (FrameLayout) findViewById(R.id.flblurEditor);
			// -- Background
			this.opacitySeekBar = (SeekBar) findViewById(R.id.backgroundopacity);
			this.backgroundScroll = (HorizontalScrollView) findViewById(R.id.linBacks);
			this.effectScroll = (HorizontalScrollView) findViewById(R.id.HL_Effact);
			this.stickerList = (RecyclerView) findViewById(R.id.recycleSticker);
			// -- Effect buttons
			bindEffectButtons();
			// -- Items
			loadStickers();
			// -- On background click
			this.editorFrame.setOnClickListener(new EditClearClickListener(this));
			this.opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		
		}
	}
	/**
	 * Shows only the opacity bar; its changes go to AlphaSeekBarListener registered in onCreate.
	 */
	public void opacity(View view) {
		this.backgroundScroll.setVisibility(View.GONE);
		this.effectScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.VISIBLE);
		this.stickerList.setVisibility(View.GONE);
	}
	/**
	 * Edit mode is turned off on both current layers first, so the capture draws no layer in edit
	 * mode.
	 */
	public void save_click(View view) {
		if (currentTextView != null) {
			currentTextView.setInEdit(false);
		}
		if (currentSticker != null) {
			currentSticker.setInEdit(false);
		}
		this.editorFrame.setDrawingCacheEnabled(true);
		// The drawing cache is built from the frame's present children and background, so the PNG
		// holds the composite of image, background and layers.
		this.editorFrame.buildDrawingCache();
		saveBitmap(this.editorFrame.getDrawingCache());
	}

	/**
	 * Acts as a toggle like effect(); each time the list is shown, a new horizontal layout manager
	 * and adapter are attached, with this activity as the click target for onItemClick.
	 */
	public void sticker(View view) {
		this.backgroundScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.effectScroll.setVisibility(View.GONE);
		if (this.stickerList.getVisibility() == View.GONE) {
			this.stickerList.setVisibility(View.VISIBLE);
			this.stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			this.stickerList.setAdapter(new StickerAdapter(this, this.stickerItems, this));
			this.backgroundScroll.setVisibility(View.GONE);
			this.opacitySeekBar.setVisibility(View.GONE);
			this.effectScroll.setVisibility(View.GONE);
			return;
		}

		this.backgroundScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.stickerList.setVisibility(View.GONE);
		this.effectScroll.setVisibility(View.GONE);
	}

	/**
	 * Hides every panel before opening the text dialog, so no strip shows behind it.
	 */
	public void text(View view) {
		this.effectScroll.setVisibility(View.GONE);
		this.backgroundScroll.setVisibility(View.GONE);
		this.opacitySeekBar.setVisibility(View.GONE);
		this.stickerList.setVisibility(View.GONE);
		showTextDialog();
	}
}
