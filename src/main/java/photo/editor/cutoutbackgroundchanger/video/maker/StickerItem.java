/*
 * Mutable wrapper around one int, set at construction and later read or replaced through its
 * getter and setter.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

public class StickerItem {

    private int value;

    public StickerItem(int value) {
        super();
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
