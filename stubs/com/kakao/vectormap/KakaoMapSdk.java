package com.kakao.vectormap;

import android.content.Context;

/**
 * Stand-in for the Kakao map SDK's entry point (com.kakao.vectormap.KakaoMapSdk, not served by a
 * public registry). The SDK is a map renderer; this keeps the app key it was started with and
 * renders nothing.
 */
public final class KakaoMapSdk {
    private static String appKey;

    private KakaoMapSdk() {
    }

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
