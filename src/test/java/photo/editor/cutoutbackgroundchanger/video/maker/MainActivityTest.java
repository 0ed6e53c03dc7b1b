/*
 * Robolectric checks of the pick, crop and erase screen. Setup captures the image-pick intent the
 * activity starts for a result. Tests feed back a cancelled result or a PNG file URI, wait for the
 * background decode to produce the crop view, and drive CropRectView and EraseView with synthetic
 * drags. They end by checking the bitmap handed to FinalActivity through
 * MainActivity.resultBitmap. Two tests build a CropRectView directly to check the panning and
 * repeated-crop arithmetic.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
	MainActivity a;
	Intent pick;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The activity starts its pick request during setup. If it did not, this line would throw
		// NullPointerException.
		pick = shadowOf(a).getNextStartedActivityForResult().intent;
	}

	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, so every event looks like the start of a
		// gesture timeline.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * A down, two moves (to the midpoint, then the end) and an up, so handlers that track deltas
	 * see more than one step.
	 */
	private static void drag(View v, float x, float y, float x2, float y2) {
		touch(v, MotionEvent.ACTION_DOWN, x, y);
		touch(v, MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2);
		touch(v, MotionEvent.ACTION_MOVE, x2, y2);
		touch(v, MotionEvent.ACTION_UP, x2, y2);
	}

	@Test
	public void cancelledPickCloses() {
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A cancelled pick must close the screen.
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(a.isFinishing());
	}

	@Test
	public void pickCropEraseDone() throws Exception {
		Bitmap png = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		png.eraseColor(Color.RED);
		File f = new File(a.getCacheDir(), "p.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		// The loader is shown at once while the image is decoded off the main thread.
		assertEquals(View.VISIBLE, a.loaderView.getVisibility());
		// Polls up to 200 × 10 ms = 2 s, idling the looper each round so the decode result can be
		// posted back and the crop view built.
		for (int i = 0; i < 200 && a.cropView == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(View.INVISIBLE, a.loaderView.getVisibility());
		CropRectView c = a.cropView;
		Canvas frame = new Canvas(Bitmap.createBitmap(c.viewWidth, c.viewHeight, Bitmap.Config.ARGB_8888));
		c.draw(frame);
		int w = c.cropRect.width(), y = c.cropRect.centerY();
		// Pulls the right edge 60 px left along the vertical centre, so the width must shrink by
		// exactly 60 while the left edge stays put.
		drag(c, c.cropRect.right, y, c.cropRect.right - 60, y);
		c.draw(frame);
		assertEquals(w - 60, c.cropRect.width());
		a.findViewById(R.id.main_crop).performClick();

		MainActivity.EraseView e = a.eraseView;
		Bitmap b = e.bitmap;
		// The cropped bitmap must keep the crop rectangle's aspect ratio within 0.02, allowing for
		// integer rounding of the scaled size.
		assertEquals((float) c.cropRect.width() / c.cropRect.height(), (float) b.getWidth() / b.getHeight(), 0.02f);
		float my = e.top + b.getHeight() / 2;
		// Erasing across the middle row from 5 px inside each edge must make the centre
		// transparent while row 2 near the top stays opaque.
		drag(e, e.left + 5, my, e.left + b.getWidth() - 5, my);
		assertEquals(0, Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)));
		assertEquals(255, Color.alpha(b.getPixel(b.getWidth() / 2, 2)));

		a.findViewById(R.id.main_done).performClick();
		assertEquals(FinalActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The very same bitmap object, not a copy, is handed to the editor.
		assertSame(b, MainActivity.resultBitmap);
	}

	@Test
	public void panNearImageEdgeKeepsCropSize() {
		CropRectView c = new CropRectView(a, 1000, 800, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		c.draw(new Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)));
		// Total movement is (-98, -73) over two moves. The expected left of 302 equals 400 − 98,
		// and the top of 252 equals 325 − 73. Width and height must stay 200 and 150 throughout.
		touch(c, MotionEvent.ACTION_DOWN, 500, 400);
		touch(c, MotionEvent.ACTION_MOVE, 406, 331);
		touch(c, MotionEvent.ACTION_MOVE, 402, 327);
		assertEquals(302, c.cropLeft, 0);
		assertEquals(200, c.cropRight - c.cropLeft, 0);
		assertEquals(252, c.cropTop, 0);
		assertEquals(150, c.cropBottom - c.cropTop, 0);
	}

	@Test
	public void secondCropCutsFromFirstResult() {
		// Red 400x300 image with a green 120x100 block at x 140–260, y 100–200. A second crop
		// taken from inside the first crop's result lands wholly in the green block, so both of
		// its corners must be green. A second crop cut from the original image again would reach
		// red pixels.
		Bitmap png = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		png.eraseColor(Color.RED);
		Canvas paint = new Canvas(png);
		paint.clipRect(140, 100, 260, 200);
		paint.drawColor(Color.GREEN);
		CropRectView c = new CropRectView(a, 1000, 800, png);
		Canvas frame = new Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
		c.draw(frame);
		c.cropImage();
		c.draw(frame);
		Bitmap b = c.cropImage();
		assertEquals(Color.GREEN, b.getPixel(0, 0));
		assertEquals(Color.GREEN, b.getPixel(b.getWidth() - 1, b.getHeight() - 1));
	}
}
