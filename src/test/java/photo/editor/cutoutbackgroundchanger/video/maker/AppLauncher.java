/*
 * Finds the launcher activity by querying the package manager for a MAIN/LAUNCHER intent limited
 * to this package, then drives it through create, start, resume and visible, and drains the main
 * looper. The start test wraps this with MoreAppsServer start and stop in a finally block, so the
 * server stops even if launching or drawing throws. The static launch method is shared with
 * LaunchTest.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (mvn test -Pstart): with the more-apps stand-in running, launches the
 * manifest's launcher activity on a phone-sized screen and saves its window as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

	static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match only. If the manifest declares no launcher, get(0) throws
		// IndexOutOfBoundsException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
		// asSubclass throws ClassCastException if the declared launcher class is not an Activity.
		Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
		// Drains posted layout and callbacks so callers see a settled view tree.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void start() throws Exception {
		MoreAppsServer.start();
		try {
			View window = launch().getWindow().getDecorView();
			// The bitmap size comes from the decor view after visible() has laid it out; a zero
			// width or height would make createBitmap throw.
			Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
			window.draw(new Canvas(shot));
			// The target directory must already exist, or FileOutputStream throws
			// FileNotFoundException.
			try (FileOutputStream out = new FileOutputStream(new File("target", "launch.png"))) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} finally {
			MoreAppsServer.stop();
		}
	}
}
