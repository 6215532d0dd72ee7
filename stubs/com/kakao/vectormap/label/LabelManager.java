package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: a map's label layer and its registered label styles. */
public final class LabelManager {
    private final LabelLayer layer = new LabelLayer();

    public LabelLayer getLayer() {
        return layer;
    }

    /** Registers styles for reuse; the registered styles are returned. */
    public LabelStyles addLabelStyles(LabelStyles styles) {
        return styles;
    }
}
