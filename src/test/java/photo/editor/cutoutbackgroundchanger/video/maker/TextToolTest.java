/*
 * Robolectric checks of the text tool on the editor screen. The text dialog is opened with
 * a.text(null); the tests type into textEditor, pick a font and a colour from the dialog's grids,
 * and press done. A text layer is expected to be trimmed to its drawn pixels, added above the
 * photo in editorFrame and recorded in historyList. An empty entry is rejected, a tap brings a
 * covered layer to the front, and the corner handle deletes it.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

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
public class TextToolTest {
    FinalActivity a;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A transparent 100x100 input; the photo only has to exist as the editor's first child.
        MainActivity.resultBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        FinalActivity.currentTextView = null;
        a = Robolectric.buildActivity(FinalActivity.class).setup().visible().get();
    }

    /**
     * Looks the id up inside the text dialog, not the activity window, then drains the looper.
     */
    void click(int id) {
        View v = a.textDialog.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void pick(int grid, int position) {
        GridView g = a.textDialog.findViewById(grid);
        g.performItemClick(g.getChildAt(position), position, position);
    }

    /**
     * Opens the dialog, types the text and presses done, then returns the layer the editor marks
     * as current.
     */
    CustomTextView addText(String text) {
        a.text(null);
        shadowOf(Looper.getMainLooper()).idle();
        a.textEditor.setText(text);
        click(R.id.iv_done);
        return FinalActivity.currentTextView;
    }

    @Test
    public void doneAddsTrimmedLayerInChosenFontAndColour() {
        a.text(null);
        shadowOf(Looper.getMainLooper()).idle();
        a.textEditor.setText("Hi");
        click(R.id.iv_fontstyle);
        // The font button must reveal the font list, and picking entry 1 must apply its typeface
        // to the editor field.
        assertEquals(View.VISIBLE, a.fontListLayout.getVisibility());
        pick(R.id.gvfontlist, 1);
        assertEquals(a.typeface, a.textEditor.getTypeface());
        click(R.id.iv_color);
        // Switching to colours must hide the font list; the first colour in the grid is expected
        // to be red.
        assertEquals(View.GONE, a.fontListLayout.getVisibility());
        pick(R.id.gvcolorlist, 0);
        assertEquals(Color.RED, a.selectedColor);
        click(R.id.iv_done);

        assertFalse(a.textDialog.isShowing());
        assertEquals(1, a.historyList.size());
        CustomTextView layer = a.historyList.get(0);
        // Index 1 because child 0 is the photo.
        assertEquals(layer, a.editorFrame.getChildAt(1));
        Bitmap bmp = layer.bitmap;
        // Trimming means the bitmap is no wider than the measured text and no taller than one
        // line.
        assertTrue(bmp.getWidth() <= a.enteredTextView.getPaint().measureText("Hi"));
        assertTrue(bmp.getHeight() <= a.enteredTextView.getLineHeight());
        boolean red = false;
        // At least one fully red pixel proves the chosen colour reached the layer.
        for (int x = 0; x < bmp.getWidth(); x++)
            for (int y = 0; y < bmp.getHeight(); y++)
                red |= bmp.getPixel(x, y) == Color.RED;
        assertTrue(red);
    }

    @Test
    public void emptyTextAddsNothing() {
        // Empty text must only toast: the dialog stays open and no layer is added.
        addText("");
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertTrue(a.textDialog.isShowing());
        assertTrue(a.historyList.isEmpty());
        assertEquals(1, a.editorFrame.getChildCount());
    }

    /**
     * A tap: down then up at the same point.
     */
    void touch(float x, float y) {
        a.editorFrame.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        a.editorFrame.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void touchBringsLayerToFrontAndHandleDeletesIt() {
        CustomTextView wide = addText("Wide words here");
        CustomTextView small = addText("A");
        // Top-left corner of the wide layer, centred in the frame.
        float left = (a.editorFrame.getWidth() - wide.bitmap.getWidth()) / 2f;
        float top = (a.editorFrame.getHeight() - wide.bitmap.getHeight()) / 2f;
        // The point 3 px inside the wide layer's left edge at mid-height is outside the narrow "A"
        // layer centred on top. The tap therefore selects the wide layer, which must move to the
        // end of historyList and become the topmost child at index 2.
        touch(left + 3, a.editorFrame.getHeight() / 2f);
        assertEquals(wide, FinalActivity.currentTextView);
        assertEquals(small, a.historyList.get(0));
        assertEquals(wide, a.historyList.get(1));
        assertEquals(wide, a.editorFrame.getChildAt(2));
        // The exact top-left corner is the delete handle; removing it leaves the photo and the
        // small layer.
        touch(left, top);
        assertEquals(2, a.editorFrame.getChildCount());
        assertFalse(a.historyList.contains(wide));
    }
}
