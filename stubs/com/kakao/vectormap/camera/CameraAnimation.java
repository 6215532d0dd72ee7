package com.kakao.vectormap.camera;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: how a camera move is animated; nothing is drawn, so a move takes effect at once. */
public final class CameraAnimation {
    public final int durationMs;
    public final boolean autoElevation;
    public final boolean isConsecutive;

    private CameraAnimation(int durationMs, boolean autoElevation, boolean isConsecutive) {
        this.durationMs = durationMs;
        this.autoElevation = autoElevation;
        this.isConsecutive = isConsecutive;
    }

    public static CameraAnimation from(int durationMs) {
        return new CameraAnimation(durationMs, false, false);
    }

    public static CameraAnimation from(int durationMs, boolean autoElevation, boolean isConsecutive) {
        return new CameraAnimation(durationMs, autoElevation, isConsecutive);
    }
}
