package com.kakao.vectormap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the view a map is shown in. start() makes its KakaoMap at once and reports it ready;
 * resume, pause and finish are reported to the life-cycle callback.
 */
public class MapView extends FrameLayout {
    private MapLifeCycleCallback lifeCycleCallback;
    private KakaoMap map;
    private boolean finishManually;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
        map = new KakaoMap(getResources().getDisplayMetrics().density);
        if (readyCallback != null) {
            readyCallback.onMapReady(map);
        }
    }

    public void resume() {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onMapResumed();
        }
    }

    public void pause() {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onMapPaused();
        }
    }

    public void finish() {
        map = null;
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onMapDestroy();
            lifeCycleCallback = null;
        }
    }

    public void setFinishManually(boolean finishManually) {
        this.finishManually = finishManually;
    }

    public boolean isFinishManually() {
        return finishManually;
    }
}
