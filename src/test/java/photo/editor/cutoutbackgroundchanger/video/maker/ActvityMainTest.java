/*
 * Robolectric checks of the home screen on a 360x640dp xhdpi screen. Each test starts from a
 * freshly built Actvity_Main with both storage permissions granted. Buttons are clicked through
 * the next helper, which reports where the click navigated. The tests cover the start and
 * creations buttons, the refused-permission path, the store link with its web fallback, back
 * navigation to the exit screen, and the clear-cache confirmation dialog.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActvityMainTest {
	Application app;
	Actvity_Main a;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, so the start button is not stopped by the
		// permission check unless a test revokes the grant itself.
		shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		a = Robolectric.buildActivity(Actvity_Main.class).setup().get();
	}

	/**
	 * Clicks the view and reads the next started activity. It returns the target class name for an
	 * explicit intent, the data URI string for an implicit one, and null if the click started
	 * nothing.
	 */
	private String next(int id) {
		a.findViewById(id).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	@Test
	public void startAndMyCreationsOpenTheirScreens() {
		assertEquals(MainActivity.class.getName(), next(R.id.main_start));
		assertEquals(MyCreation.class.getName(), next(R.id.main_folder));
	}

	@Test
	public void startWithPermissionRefusedOpensNothingAndAsks() {
		// With only the write permission refused, start must launch nothing and must instead
		// request a permission set that includes the write permission.
		shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
		assertNull(next(R.id.main_start));
		assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
	}

	@Test
	public void rateSendsMarketIntentElseHttp() {
		// Package-manager checking is off at first, so the market: URI counts as resolvable and is
		// what the first click sends.
		String market = "market://details?id=" + a.getPackageName();
		assertEquals(market, next(R.id.main_rate));
		// Once checking is on, the market intent has no handler. The screen is expected to fall
		// back to the http store address, which is made resolvable by registering a ResolveInfo
		// for exactly that VIEW intent.
		shadowOf(app).checkActivities(true);
		String http = "http://play.google.com/store/apps/details?id=" + a.getPackageName();
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "store";
		info.activityInfo.name = "Web";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(http)), info);
		assertEquals(http, next(R.id.main_rate));
	}

	@Test
	public void backOpensExitAndFinishes() {
		a.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void clearCacheOnlyOnPositiveAnswer() throws Exception {
		File f = new File(a.getCacheDir(), "d/x");
		f.getParentFile().mkdirs();
		f.createNewFile();
		// Negative comes first on purpose: it must leave the file in place. Positive then must
		// remove it; in the reverse order, the negative check would see a file that was already
		// gone.
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			new AppConfig().showClearCacheDialog(a);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
			// Idling runs any work the button handler queued on the main looper before the file is
			// checked.
			shadowOf(getMainLooper()).idle();
			assertEquals(button == AlertDialog.BUTTON_NEGATIVE, f.exists());
		}
		// The whole cache directory must end up empty, including the subdirectory d, not just the
		// file.
		assertEquals(0, a.getCacheDir().list().length);
	}
}
