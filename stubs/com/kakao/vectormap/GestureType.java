package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the gesture that moved the camera (Unknown: moved by code). */
public enum GestureType {
    Unknown, Pan, Zoom, Rotate, Tilt, OneFingerDoubleTap, TwoFingerSingleTap, LongTapAndDrag
}
