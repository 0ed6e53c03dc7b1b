/*
 * Gives stickers their own type while reusing all of CustomTextView's behaviour unchanged.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.content.Context;

/**
 * A sticker layer. It moves, selects and deletes like a text layer (CustomTextView).
 */
public class StickerView extends CustomTextView {

    public StickerView(Context context) {
        super(context);
    }
}
