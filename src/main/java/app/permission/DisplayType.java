package app.permission;

/** The screen form the app lays out for (UiUtil.getDisplayType): phone, fold main or cover screen, tablet, by orientation. */
public enum DisplayType {
    NORMAL_PORTRAIT,
    NORMAL_LANDSCAPE,
    FOLD_MAIN_PORTRAIT,
    FOLD_MAIN_LANDSCAPE,
    FOLD_SUB_PORTRAIT,
    FOLD_SUB_LANDSCAPE,
    TABLET_PORTRAIT,
    TABLET_LANDSCAPE
}
