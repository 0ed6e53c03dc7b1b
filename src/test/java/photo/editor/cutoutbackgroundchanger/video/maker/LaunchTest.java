/*
 * Launches the manifest's launcher activity through AppLauncher.launch. It then counts the text of
 * every visible, clickable TextView in the window, which includes buttons because they extend
 * TextView, and expects exactly three.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

	/**
	 * Depth-first walk from the given view. Only views that are shown, clickable and TextViews add
	 * their text; a ViewGroup is always descended into, whether or not it is shown.
	 */
	private static void collectControls(View view, List<String> words) {
		if (view.isShown() && view.isClickable() && view instanceof TextView) {
			words.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectControls(((ViewGroup) view).getChildAt(i), words);
			}
		}
	}

	@Test
	public void launcherShowsItsThreeControls() throws Exception {
		List<String> words = new ArrayList<>();
		collectControls(AppLauncher.launch().getWindow().getDecorView(), words);
		// The collected words are the failure message, so a wrong count shows which controls were
		// found.
		assertEquals(words.toString(), 3, words.size());
	}
}
