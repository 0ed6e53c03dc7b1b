/*
 * Runs the whole cutout flow on one screen whose contents change. onCreate opens the system
 * picker, and onActivityResult decodes the chosen image on a worker thread. showCropView then puts
 * a CropRectView into workArea, crop swaps it for an EraseView, and done places the erased bitmap
 * in the static resultBitmap before starting FinalActivity. Only one of cropView and eraseView is
 * in the work area at a time, and each button handler does nothing until its view exists.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a photo, crops it in a CropRectView, erases its background with finger strokes and hands
 * the result to FinalActivity through resultBitmap.
 */
public class MainActivity extends Activity {
	/**
	 * Set on every create and never cleared here; ShareBackAdListener finishes this screen through
	 * it.
	 */
	static MainActivity instance;
	// FinalActivity's only input.
	public static Bitmap resultBitmap;
	/**
	 * Request code that ties the picker's result to the check in onActivityResult.
	 */
	static final int PICK_IMAGE = 1;
	View loaderView;
	FrameLayout workArea;
	/**
	 * Written by the decoder thread and read on the main thread after the posts below.
	 */
	Bitmap pickedBitmap;
	CropRectView cropView;
	EraseView eraseView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		this.loaderView = findViewById(R.id.main_loader);
		this.workArea = (FrameLayout) findViewById(R.id.main_work_area);
		// The picker starts at once, so this screen has nothing to show until a result comes back.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE);
	}

	/**
	 * A cancelled pick closes the screen. Otherwise the image is decoded off the main thread while
	 * the loader shows, then shown for cropping once the work area has its size.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE) {
			return;
		}
		// A null Intent or a null URI is handled the same as a cancel.
		if (resultCode != RESULT_OK || data == null || data.getData() == null) {
			finish();
			return;
		}
		this.loaderView.setVisibility(View.VISIBLE);
		final Uri uri = data.getData();
		new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = getContentResolver().openInputStream(uri);
					// decodeStream gives null for data it cannot decode, and showCropView then
					// closes the screen.
					pickedBitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (IOException e) {
					// On a read error pickedBitmap is left unset, and the same null check in
					// showCropView decides.
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					public void run() {
						workArea.post(new Runnable() {
							public void run() {
								showCropView();
							}
						});
					}
				});
			}
		}).start();
	}

	// Scales the picked image to fit the work area and shows it in a CropRectView.
	void showCropView() {
		if (this.pickedBitmap == null) {
			finish();
			return;
		}
		int width = this.workArea.getWidth();
		int height = this.workArea.getHeight();
		// Fit-inside scale: a 2000x1000 image in a 1000x1500 area gives min(0.5, 1.5) = 0.5 and a
		// 1000x500 copy; smaller images are scaled up, since the scale can exceed 1.
		float scale = Math.min(1.0f * width / this.pickedBitmap.getWidth(), 1.0f * height / this.pickedBitmap.getHeight());
		// Each side is at least 1 px, because createScaledBitmap rejects a zero width or height.
		Bitmap scaled = Bitmap.createScaledBitmap(this.pickedBitmap, Math.max(1, (int) (scale * this.pickedBitmap.getWidth())),
				Math.max(1, (int) (scale * this.pickedBitmap.getHeight())), true);
		this.cropView = new CropRectView(this, width, height, scaled);
		this.workArea.addView(this.cropView);
		// HideLoaderTask runs on a later main-thread turn, after the crop view has been added.
		this.workArea.post(new HideLoaderTask(this));
	}

	public void crop(View view) {
		if (this.cropView == null) {
			return;
		}
		// The crop view is removed and dropped before the erase view is added, so further crop
		// taps return early.
		Bitmap cropped = this.cropView.cropImage();
		this.workArea.removeView(this.cropView);
		this.cropView = null;
		this.eraseView = new EraseView(this, cropped);
		this.workArea.addView(this.eraseView);
	}

	public void done(View view) {
		if (this.eraseView == null) {
			return;
		}
		// The EraseView's own bitmap is handed over, not a copy, so any later stroke here also
		// changes what FinalActivity reads.
		resultBitmap = this.eraseView.bitmap;
		startActivity(new Intent(this, FinalActivity.class));
	}

	/**
	 * Shows a mutable copy of the cropped bitmap centred in the view. Each finger stroke becomes a
	 * Path in bitmap coordinates that a PathBrush in MODE_ERASE draws onto the copy, clearing the
	 * pixels under it.
	 */
	static class EraseView extends View {
		/**
		 * Passed to the PathBrush of every stroke.
		 */
		static final int STROKE_WIDTH = 40;
		Bitmap bitmap;
		Canvas bitmapCanvas;
		PathBrush brush;
		Path path;
		/**
		 * Top-left offset of the bitmap in the view, shared by drawing and by touch mapping.
		 */
		float left, top;

		EraseView(Context context, Bitmap source) {
			super(context);
			// A mutable ARGB_8888 copy lets a Canvas draw into it and keeps an alpha channel for
			// erased pixels, and the source bitmap is left unchanged.
			this.bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
			this.bitmapCanvas = new Canvas(this.bitmap);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			canvas.drawBitmap(this.bitmap, this.left, this.top, null);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// Centres the bitmap: a 400x300 bitmap in a 1080x1200 view sits at (340, 450).
			this.left = 0.5f * (w - this.bitmap.getWidth());
			this.top = 0.5f * (h - this.bitmap.getHeight());
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Touch points are shifted into bitmap coordinates so the path lines up with the
			// pixels drawn at left, top.
			float x = event.getX() - this.left;
			float y = event.getY() - this.top;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.path = new Path();
				this.path.moveTo(x, y);
				// Each stroke gets a new path and a new brush, so strokes do not join.
				this.brush = new PathBrush(getContext(), this.path, STROKE_WIDTH, PathBrush.MODE_ERASE);
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				this.path.lineTo(x, y);
				// The path grows by one segment and the brush draws it onto the bitmap copy, which
				// invalidate then shows.
				this.brush.draw(this.bitmapCanvas);
				invalidate();
				break;
			default:
				// getAction is not masked, so actions such as a second pointer going down come
				// here and are not consumed.
				return false;
			}
			return true;
		}
	}
}
