/*
 * Holds integer ids for boolean resources as public constants; the class has no behavior.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

public final class BoolIds {
    /**
     * Java inlines compile-time constants into the code that reads them, so callers must be
     * recompiled when a value here changes.
     */
    public static final int abc_action_bar_embed_tabs = 2131165184;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131165185;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131165186;
    public static final int abc_allow_stacked_button_bar = 2131165188;
    public static final int abc_config_actionMenuItemAllCaps = 2131165190;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131165189;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131165191;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131165187;
}
