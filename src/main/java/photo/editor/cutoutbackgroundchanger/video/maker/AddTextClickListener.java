/*
 * Turns the text typed in the dialog into a movable layer on the editor. The shared preview
 * TextView is styled with the chosen typeface and colour, rendered to a bitmap, and trimmed of
 * transparent margins by cropTransparent. The bitmap goes to a new CustomTextView that fills the
 * editor frame. That view is appended to historyList, made current, counted and given a
 * TextEditListener, and then the dialog closes.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
    final FinalActivity activity;

    AddTextClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        String enteredText = activity.textEditor.getText().toString();
        // Empty input only shows a toast and returns, so the dialog stays open with the keyboard
        // already hidden.
        if (enteredText.isEmpty()) {
            Toast.makeText(activity,"text empty",Toast.LENGTH_SHORT).show();
            return;
        }
        activity.enteredTextView.setText(enteredText);
        activity.enteredTextView.setTypeface(activity.typeface);
        activity.enteredTextView.setTextColor(activity.selectedColor);
        activity.enteredTextView.setGravity(Gravity.CENTER);

        ImageView imgView = new ImageView(activity);
        // The drawing cache holds the styled text as a bitmap. It is shown in an ImageView, that
        // view is passed to captureView, and cropTransparent receives the result.
        activity.enteredTextView.buildDrawingCache();
        imgView.setImageBitmap(activity.enteredTextView.getDrawingCache());
        Bitmap newBitmap = activity.cropTransparent(FinalActivity.captureView(imgView));
       
        activity.enteredTextView.setDrawingCacheEnabled(false);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.textEditor.getWindowToken(), 0);

        CustomTextView textAppearanceEditor = new CustomTextView(activity);
        textAppearanceEditor.setBitmap(newBitmap);
        activity.editorFrame.addView(textAppearanceEditor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        activity.historyList.add(textAppearanceEditor);
        // Made current, so onSelect finds a current text view to switch off.
        activity.setCurrentText(textAppearanceEditor);
        activity.countLayer(textAppearanceEditor);
        // The listener gets this object, through which it reaches the activity's historyList and
        // editorFrame.
        textAppearanceEditor.setOperationListener(new TextEditListener(this, textAppearanceEditor));
        activity.textDialog.dismiss();
    }
}
