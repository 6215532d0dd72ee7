package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: what a label is made with: its position and styles. */
public final class LabelOptions {
    private final LatLng position;
    private LabelStyles styles;

    private LabelOptions(LatLng position) {
        this.position = position;
    }

    public static LabelOptions from(LatLng position) {
        return new LabelOptions(position);
    }

    public LabelOptions setStyles(LabelStyles styles) {
        this.styles = styles;
        return this;
    }

    public LabelOptions setStyles(LabelStyle... styles) {
        this.styles = LabelStyles.from(styles);
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public LabelStyles getStyles() {
        return styles;
    }
}
