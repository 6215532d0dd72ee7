package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: told once the map of a started MapView is ready. */
public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
