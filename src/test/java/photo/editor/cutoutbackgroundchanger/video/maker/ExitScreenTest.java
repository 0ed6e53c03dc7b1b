/*
 * Robolectric checks of the exit screen. The tests cover the grid of other apps fetched from
 * MoreAppsServer, the behaviour when the server is down or the device is offline, the rate button,
 * and the yes and no buttons. AsyncTask work is forced to run inline so the fetch finishes inside
 * activity setup. The server is stopped after every test, so a test that starts it cannot leak it
 * into the next.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import photo.editor.cutoutbackgroundchanger.video.maker.dialogs.AppInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExitScreenTest {
    @Before
    public void setUp() {
        // Runs AsyncTask background work on the calling thread, so results are ready as soon as
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        MoreAppsServer.stop();
    }

    /**
     * Builds the screen and advances the main looper clock by 100 ms, so work posted with delays
     * up to that length runs before the asserts.
     */
    Activity_Exit exit() {
        Activity_Exit e = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return e;
    }

    /**
     * Returns the data URI of the next started activity. It throws NullPointerException if nothing
     * was started.
     */
    String market(Activity_Exit e) {
        return shadowOf(e).getNextStartedActivity().getDataString();
    }

    /**
     * Presses the positive button of the most recent alert dialog, then drains the looper so the
     * click handler's work completes.
     */
    void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void gridShowsOtherAppsAndYesOpensTheirStorePage() throws Exception {
        MoreAppsServer.start();
        Activity_Exit e = exit();
        GridView g = e.findViewById(R.id.gridview_exit);
        // Two entries are expected from the server listing, and neither may be this app's own
        // package, as the next lines check.
        assertEquals(2, g.getAdapter().getCount());
        AppInfo first = (AppInfo) g.getAdapter().getItem(0);
        assertNotEquals(e.getPackageName(), first.getPackageName());
        assertNotEquals(e.getPackageName(), ((AppInfo) g.getAdapter().getItem(1)).getPackageName());
        ImageView icon = g.getChildAt(0).findViewById(R.id.bottom_icon);
        Drawable d = icon.getDrawable();
        // Waits up to 100 × 50 ms = 5 s for the image loader to replace the placeholder. The test
        // polls by comparing drawable references and idles the looper each round so the loaded
        // image can be set.
        for (int n = 0; n < 100 && d == icon.getDrawable(); n++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        String url = first.getIconUrl();
        // The expected colour is read from the local icon file named by the URL's last path
        // segment; for example, a URL ending in /x.png maps to stubs/moreapps/icons/x.png. Pixel
        // (0,0) of the file is compared with pixel (10,10) on screen, so the icon must be one
        // colour throughout.
        int want = BitmapFactory.decodeFile("stubs/moreapps/icons/" + url.substring(url.lastIndexOf('/') + 1)).getPixel(0, 0);
        icon.setDrawingCacheEnabled(true);
        assertEquals(want, icon.getDrawingCache().getPixel(10, 10));
        g.getChildAt(0).performClick();
        yes();
        assertEquals("market://details?id=" + first.getPackageName(), market(e));
    }

    @Test
    public void serverDownLeavesGridEmptyAndBackShowsPanel() {
        Activity_Exit e = exit();
        // With no server running, the adapter is never set, so it stays null rather than holding
        // an empty list.
        assertNull(((GridView) e.findViewById(R.id.gridview_exit)).getAdapter());
        View lay = e.findViewById(R.id.exit_lay);
        assertEquals(View.GONE, lay.getVisibility());
        e.onBackPressed();
        assertEquals(View.VISIBLE, lay.getVisibility());
    }

    @Test
    public void offlineAlertOkShowsPanel() {
        // A null active network is what the screen's connectivity check treats as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Exit e = exit();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        yes();
        assertFalse(alert.isShowing());
        assertEquals(View.VISIBLE, e.findViewById(R.id.exit_lay).getVisibility());
    }

    @Test
    public void rateOpensOwnStorePageOrToasts() {
        Activity_Exit e = exit();
        e.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + e.getPackageName(), market(e));
        // Once resolution checking is on, the market intent has no handler, so the second click
        // must show the toast instead.
        shadowOf(e.getApplication()).checkActivities(true);
        e.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesShowsThanksDialogWithAndWithoutAd() {
        Activity_Exit e = exit();
        e.findViewById(R.id.btnYes).performClick();
        // Each yes press builds a new dialog; the assertNotSame below confirms the second press
        // does not reuse the first. Both dialogs must send feedback to this app's store page.
        Dialog afterAd = ShadowDialog.getLatestDialog();
        afterAd.findViewById(R.id.send_feedback).performClick();
        assertEquals("market://details?id=" + e.getPackageName(), market(e));
        afterAd.dismiss();
        e.findViewById(R.id.btnYes).performClick();
        Dialog noAd = ShadowDialog.getLatestDialog();
        assertNotSame(afterAd, noAd);
        noAd.findViewById(R.id.send_feedback).performClick();
        assertEquals("market://details?id=" + e.getPackageName(), market(e));
        // The exit button on the dialog must both close the dialog and finish the screen.
        noAd.findViewById(R.id.exit_dialog).performClick();
        assertFalse(noAd.isShowing());
        assertTrue(e.isFinishing());
    }

    @Test
    public void noReturnsToMainScreen() {
        Activity_Exit e = exit();
        e.findViewById(R.id.btnNo).performClick();
        assertEquals(Actvity_Main.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
        assertTrue(e.isFinishing());
    }
}
