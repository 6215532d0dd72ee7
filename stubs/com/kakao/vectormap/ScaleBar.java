package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the map's scale bar; it keeps where it is placed and whether it is shown. */
public final class ScaleBar {
    public int alignment;
    public float x;
    public float y;
    public boolean visible;

    public void setPosition(int alignment, float x, float y) {
        this.alignment = alignment;
        this.x = x;
        this.y = y;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }
}
