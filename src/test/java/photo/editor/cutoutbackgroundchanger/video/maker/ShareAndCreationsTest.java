/*
 * Robolectric checks of the saved-creations list, the single-creation viewer and the share screen.
 * Setup writes two small red PNGs, a.png and b.png, into the external creations folder built from
 * string resources, and clears FileProvider's root cache. Tests check listing and opening an item,
 * confirmed deletion down to an empty or missing folder, sharing through a content: URI, the
 * WhatsApp path with and without an installed handler, and back navigation.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAndCreationsTest {
    Application app;
    File dir, a, b;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clearProviderCache();
        app = RuntimeEnvironment.getApplication();
        // The folder is named by the Account_name and Folder_name string resources, so it matches
        // wherever the screens look.
        dir = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.Account_name) + "/" + app.getString(R.string.Folder_name));
        dir.mkdirs();
        a = png("a.png");
        b = png("b.png");
    }

    // FileProvider caches its roots across tests, but each test has its own storage dirs.
    static void clearProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map) cache.get(null)).clear();
    }

    /**
     * Writes an 8x8 solid red PNG into the creations folder. The viewer test samples pixel (4,4)
     * of it.
     */
    File png(String name) throws Exception {
        File f = new File(dir, name);
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    GridView grid(MyCreation c) {
        // Drains the looper so the grid's adapter is in place before it is read.
        shadowOf(getMainLooper()).idle();
        return (GridView) c.findViewById(R.id.mycreation_grid);
    }

    Activity_Share share() {
        return Robolectric.buildActivity(Activity_Share.class, new Intent(app, Activity_Share.class).putExtra("path", a.getPath())).setup().get();
    }

    @Test
    public void listsCreationsAndTapOpensViewer() {
        MyCreation c = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView g = grid(c);
        assertEquals(2, g.getAdapter().getCount());
        // Listing order must put b.png second, and the tap at position 1 must open that same file.
        assertEquals("b.png", ((TextView) g.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // Both position and id are passed as 1, matching the second child.
        g.performItemClick(g.getChildAt(1), 1, 1);
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(MyCreationView.class.getName(), i.getComponent().getClassName());
        assertEquals(b.getPath(), i.getStringExtra("imgPath"));
    }

    @Test
    public void deleteConfirmedRemovesFileAndClosesViewer() {
        MyCreationView v = Robolectric.buildActivity(MyCreationView.class, new Intent(app, MyCreationView.class).putExtra("imgPath", a.getPath())).setup().get();
        ImageView img = v.findViewById(R.id.creation_image);
        assertEquals(Color.RED, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(4, 4));
        v.findViewById(R.id.creation_btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(a.exists());
        assertTrue(v.isFinishing());
        // After one deletion, a freshly built list shows one item. Deleting the last file and then
        // the folder itself must give zero items rather than a failure.
        assertEquals(1, grid(Robolectric.buildActivity(MyCreation.class).setup().get()).getAdapter().getCount());
        b.delete();
        dir.delete();
        assertEquals(0, grid(Robolectric.buildActivity(MyCreation.class).setup().get()).getAdapter().getCount());
    }

    @Test
    public void shareOpensChooserWithContentStream() {
        Activity_Share s = share();
        s.findViewById(R.id.share_btn_share).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream must be a content: URI, not a raw file path.
        assertEquals("content", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getScheme());
    }

    @Test
    public void whatsAppToastsWhenMissingAndSendsWhenInstalled() throws Exception {
        Activity_Share s = share();
        // With resolution checking on, the click sees that no WhatsApp activity exists and toasts.
        shadowOf(app).checkActivities(true);
        View w = s.findViewById(R.id.share_btn_whats);
        w.performClick();
        assertEquals("Whatsapp App is not Found", ShadowToast.getTextOfLatestToast());
        ComponentName c = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
        w.performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals("com.whatsapp", i.getPackage());
        assertEquals("content", i.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).getScheme());
    }

    @Test
    public void backReturnsToFreshMainScreen() {
        Activity_Share s = share();
        s.onBackPressed();
        assertEquals(Actvity_Main.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
