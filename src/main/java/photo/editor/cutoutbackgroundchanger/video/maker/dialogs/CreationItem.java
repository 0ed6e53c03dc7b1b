/*
 * An immutable pair fixed at construction: the display name and the file path of one saved
 * creation, read back through the two getters.
 */
package photo.editor.cutoutbackgroundchanger.video.maker.dialogs;

/**
 * One saved creation in the My Creations grid: the file name and its full path.
 */
public class CreationItem {
    private String name;
    private String imagePath;

    public CreationItem(String name, String imagePath) {
        this.name = name;
        this.imagePath = imagePath;
    }

    public String getName() {
        return this.name;
    }

    public String getImagePath() {
        return this.imagePath;
    }
}
