package app.map;

import app.attrs.SdkUtils;
import app.devicedetail.TaggedCallback;
import app.log.Logger2;
import app.map2.MapFragmentProvider;
import app.map2.RetainedMapFragmentProvider;
import app.map3.MarkerBitmaps;
import maps.model.CameraPosition2;
import maps.model.MapProvider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.kakao.vectormap.KakaoMapSdk;

/**
 * Creates the map backend and initializes the SDKs once per instance. Later calls to initMap
 * return early and do nothing.
 */
public final class MapInitializer {

    public boolean sdkReady;
    public boolean initialized;

    /**
     * With useKakao set this returns the Kakao-backed provider, otherwise the other one. Both
     * receive the same key and starting camera.
     */
    public MapProvider createMapView(String apiKey, boolean useKakao, CameraPosition2 cameraPosition) {
        if (useKakao) {
            return new RetainedMapFragmentProvider(apiKey, cameraPosition);
        }
        return new MapFragmentProvider(apiKey, cameraPosition);
    }

    public final void initMap(Context context, MarkerBitmaps iconGenerator) {
        Intrinsics.checkNotNullParameter(iconGenerator, "iconGenerator");

        // This guard makes repeated calls no-ops. initialized is set only after every step below
        // has run, so an exception partway leaves it false and the next call retries.
        if (initialized) {
            return;
        }

        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("MapManagerImpl", "init", "");

        // Hand the icon generator to SdkUtils
        SdkUtils.serverDelegate = iconGenerator;

        // Initialize Kakao Map SDK
        KakaoMapSdk.init(context, "YOUR_KAKAO_APP_KEY");

        // Runs after serverDelegate is assigned, so the renderer can find the icon generator from
        // the moment it starts.
        SdkUtils.initRenderer(context, 2, new TaggedCallback(this, 14));

        initialized = true;
    }

}
