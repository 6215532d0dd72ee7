package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a label (icon marker) on a label layer: position, styles, rank (draw order) and tag. */
public final class Label {
    private final LabelLayer layer;
    private LatLng position;
    private LabelStyles styles;
    private long rank;
    private Object tag;

    Label(LabelLayer layer, LabelOptions options) {
        this.layer = layer;
        this.position = options.getPosition();
        this.styles = options.getStyles() != null ? options.getStyles() : LabelStyles.from();
    }

    public LatLng getPosition() {
        return position;
    }

    public void moveTo(LatLng position) {
        this.position = position;
    }

    public LabelStyles getStyles() {
        return styles;
    }

    public void changeStyles(LabelStyles styles) {
        this.styles = styles;
    }

    public long getRank() {
        return rank;
    }

    public void changeRank(long rank) {
        this.rank = rank;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public LabelLayer getLayer() {
        return layer;
    }

    /** Takes the label off its layer. */
    public void remove() {
        layer.remove(this);
    }
}
