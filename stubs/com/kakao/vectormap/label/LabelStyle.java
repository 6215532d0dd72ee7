package com.kakao.vectormap.label;

import android.graphics.Bitmap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: one look of a label: its icon bitmap, anchor point, dp scaling and icon transition. */
public final class LabelStyle {
    /** The icon part of the style. */
    public static final class IconStyle {
        private Bitmap bitmap;

        IconStyle(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final IconStyle iconStyle;
    private boolean applyDpScale = true;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private LabelTransition iconTransition;

    private LabelStyle(Bitmap bitmap) {
        iconStyle = new IconStyle(bitmap);
    }

    public static LabelStyle from(Bitmap bitmap) {
        return new LabelStyle(bitmap);
    }

    public LabelStyle setApplyDpScale(boolean applyDpScale) {
        this.applyDpScale = applyDpScale;
        return this;
    }

    public LabelStyle setAnchorPoint(float x, float y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    public LabelStyle setIconTransition(LabelTransition transition) {
        iconTransition = transition;
        return this;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public boolean isApplyDpScale() {
        return applyDpScale;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public LabelTransition getIconTransition() {
        return iconTransition;
    }
}
