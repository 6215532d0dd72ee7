package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the looks of a label, one per zoom range. */
public final class LabelStyles {
    private final LabelStyle[] styles;

    private LabelStyles(LabelStyle[] styles) {
        this.styles = styles;
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles(styles.clone());
    }

    public LabelStyle[] getStyles() {
        return styles;
    }
}
