/*
 * Callbacks for deleting, selecting and bringing a text view to the front.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

public interface TextOperationListener {

    void onDelete();
    void onSelect(CustomTextView textView);
    void onBringToFront(CustomTextView view);

}
