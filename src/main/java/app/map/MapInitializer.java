package app.map;

import app.log.Logger2;
import app.map2.MapFragmentProvider;
import app.map2.RetainedMapFragmentProvider;
import app.map3.MarkerBitmaps;
import maps.model.CameraPosition2;
import maps.model.MapProvider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.kakao.vectormap.KakaoMapSdk;
import com.google.android.gms.maps.MapsInitializer;

/**
 * Creates the map backend and initializes the SDKs once per instance. Later calls to initMap
 * return early and do nothing.
 */
public final class MapInitializer {

    /** The icon generator the map fragments draw their marker bitmaps with (set by initMap). */
    public static MarkerBitmaps serverDelegate;

    /** True once the Maps SDK reports it runs the latest renderer. */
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
        MapInitializer.serverDelegate = iconGenerator;

        // Initialize Kakao Map SDK
        KakaoMapSdk.init(context, "YOUR_KAKAO_APP_KEY");

        // Runs after serverDelegate is assigned, so the renderer can find the icon generator from
        // the moment it starts.
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, renderer -> {
            // Only the latest renderer counts as supported; the legacy one turns it off.
            sdkReady = renderer == MapsInitializer.Renderer.LATEST;
            Logger2.debug("MapManagerImpl", "supportLatestRenderer", String.valueOf(sdkReady));
        });

        initialized = true;
    }

}
