/*
 * Declares an empty final class with no members.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

public final class EmptyResources {
}
