package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the map's logo; it keeps where it is placed. */
public final class Logo {
    public int alignment;
    public float x;
    public float y;

    public void setPosition(int alignment, float x, float y) {
        this.alignment = alignment;
        this.x = x;
        this.y = y;
    }
}
