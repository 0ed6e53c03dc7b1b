/*
 * Robolectric checks of the editor screen. MainActivity.resultBitmap is the static input, set to a
 * 200x200 red image. The tests cover changing the background and its opacity, adding, dragging and
 * deleting stickers, and saving. The save tests check the PNG's pixels and the path handed to
 * Activity_Share, the failure when the output folder is missing, and the fallback to a private
 * folder shared through the FileProvider. Static editor state is reset before each build because
 * it can keep values from an earlier test.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinalActivityTest {
    FinalActivity a;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The editor reads its cut-out from this static field; red makes the greyed result easy to
        // predict in the save test.
        MainActivity.resultBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        MainActivity.resultBitmap.eraseColor(Color.RED);
        FinalActivity.currentTextView = null;
        FinalActivity.currentSticker = null;
        a = Robolectric.buildActivity(FinalActivity.class).setup().visible().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds views whose text contains the word, using the framework's case-insensitive substring
     * match, and clicks the first one. It throws if none is found.
     */
    void click(String word) {
        ArrayList<View> found = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    void touch(int action, float x, float y) {
        // Sends a single-pointer event straight to the editor frame; downTime is 0 for every
        // event.
        a.editorFrame.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Opens the sticker list, taps its first item and returns the sticker the editor marks as
     * current.
     */
    StickerView addSticker() {
        click("Sticker");
        RecyclerView list = a.findViewById(R.id.recycleSticker);
        list.getChildAt(0).performClick();
        idle();
        return FinalActivity.currentSticker;
    }

    @Test
    public void editsAndSavesFrameAsPng() {
        // The pixel checks further down expect drawable background_1 behind the cut-out after
        // these two clicks.
        a.findViewById(R.id.btnBack0).performClick();
        a.findViewById(R.id.ef1).performClick();
        click("Opacity");
        SeekBar opacity = a.findViewById(R.id.backgroundopacity);
        assertEquals(View.VISIBLE, opacity.getVisibility());
        // A progress of 128 is the alpha used in the expected colour arithmetic below.
        opacity.setProgress(128);
        StickerView sticker = addSticker();
        assertEquals(sticker, a.layerList.get(0));
        int w = a.editorFrame.getWidth(), h = a.editorFrame.getHeight();
        // Drags from the frame centre 200 px to the right, so the sticker's centre pixel should
        // land at (w/2 + 200, h/2).
        touch(MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        touch(MotionEvent.ACTION_MOVE, w / 2f + 200, h / 2f);
        touch(MotionEvent.ACTION_UP, w / 2f + 200, h / 2f);
        click("Save");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_Share.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        assertTrue(path.startsWith(Environment.getExternalStorageDirectory() + "/CutOutEditor/Creations/"));
        Bitmap png = BitmapFactory.decodeFile(path);
        assertEquals(w, png.getWidth());
        int bg = BitmapFactory.decodeResource(a.getResources(), R.drawable.background_1).getPixel(0, 0);
        // Pixel (2,2) lies outside both the cut-out and the sticker, so it must match the
        // background exactly.
        assertEquals(bg, png.getPixel(2, 2));
        // grey of red (0.213 * 255 = 54) at alpha 128 over the background
        int cut = png.getPixel(w / 2, h / 2);
        // Worked example: if the background's red channel is 0, the expected value is 54 × 128 /
        // 255 ≈ 27.1. The tolerance of 3 absorbs rounding in the blend and the grey conversion.
        assertEquals((54 * 128 + Color.red(bg) * 127) / 255f, Color.red(cut), 3);
        assertEquals((54 * 128 + Color.blue(bg) * 127) / 255f, Color.blue(cut), 3);
        Bitmap art = sticker.bitmap;
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), png.getPixel(w / 2 + 200, h / 2));
    }

    @Test
    public void deleteHandleRemovesSticker() {
        StickerView sticker = addSticker();
        assertEquals(2, a.editorFrame.getChildCount());
        // Touching the top-left corner of the centred sticker hits its delete handle. The frame
        // then drops from two children (the photo and the sticker) to one, and the layer list
        // empties.
        touch(MotionEvent.ACTION_DOWN, (a.editorFrame.getWidth() - sticker.bitmap.getWidth()) / 2f,
                (a.editorFrame.getHeight() - sticker.bitmap.getHeight()) / 2f);
        assertEquals(1, a.editorFrame.getChildCount());
        assertTrue(a.layerList.isEmpty());
    }

    @Test
    public void closesWithoutResultBitmap() {
        // Without an input bitmap, the editor must finish during setup.
        MainActivity.resultBitmap = null;
        assertTrue(Robolectric.buildActivity(FinalActivity.class).setup().get().isFinishing());
    }

    @Test
    public void saveToMissingFolderStaysInEditor() {
        // The save then has no folder to write into, so the editor must toast, start nothing and
        // stay open.
        assertTrue(a.outputFolder.delete());
        click("Save");
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void unmountedStorageFallsBackToPrivateFolderAndSharesIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // The private fallback folder is new in this test, so stale FileProvider roots must be
        // dropped first.
        ShareAndCreationsTest.clearProviderCache();
        a = Robolectric.buildActivity(FinalActivity.class).setup().visible().get();
        idle();
        click("Save");
        Intent next = shadowOf(a).getNextStartedActivity();
        File saved = new File(next.getStringExtra("path"));
        // With storage unmounted, the PNG must be written under the app's private Creations
        // directory.
        assertEquals(a.getDir("Creations", 0), saved.getParentFile());

        Activity_Share s = Robolectric.buildActivity(Activity_Share.class, next).setup().get();
        s.findViewById(R.id.share_btn_share).performClick();
        // The chooser wraps the real SEND intent in EXTRA_INTENT, and the stream is read from that
        // inner intent.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", stream.getScheme());
        assertEquals("photo.editor.cutoutbackgroundchanger.video.maker.provider", stream.getAuthority());
        try (InputStream in = s.getContentResolver().openInputStream(stream)) {
            // The provider must serve exactly the saved file's bytes.
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }
}
