package com.kakao.vectormap;

import android.graphics.Point;
import android.graphics.PointF;

import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraPosition;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.route.RouteLineManager;
import com.kakao.vectormap.shape.ShapeManager;

/**
 * Stand-in for the Kakao map SDK (com.kakao.vectormap, not served by a public registry), with only the members the app
 * calls. The SDK is a map renderer; this one renders nothing: the map of a MapView. It keeps the camera (centre and zoom level) that moveCamera sets and
 * tells the camera listeners of each move as the SDK does for a move made by code (GestureType.Unknown), keeps its
 * labels, route lines and shapes in their managers, and the settings made on it. With no drawn surface there is no
 * projection between screen points and positions: fromScreenPoint and toScreenPoint answer null.
 */
public class KakaoMap {
    public interface OnLabelClickListener {
        boolean onLabelClicked(KakaoMap kakaoMap, LabelLayer layer, Label label);
    }

    public interface OnMapClickListener {
        void onMapClicked(KakaoMap kakaoMap, LatLng position, PointF screenPoint, Poi poi);
    }

    public interface OnCameraMoveStartListener {
        void onCameraMoveStart(KakaoMap kakaoMap, GestureType gestureType);
    }

    public interface OnCameraMoveEndListener {
        void onCameraMoveEnd(KakaoMap kakaoMap, CameraPosition cameraPosition, GestureType gestureType);
    }

    public static final int MIN_LEVEL = 6;
    public static final int MAX_LEVEL = 21;

    private final float dpScale;
    private final LabelManager labelManager = new LabelManager();
    private final RouteLineManager routeLineManager = new RouteLineManager();
    private final ShapeManager shapeManager = new ShapeManager();
    private final Logo logo = new Logo();
    private final ScaleBar scaleBar = new ScaleBar();
    private LatLng position = LatLng.from(37.402056, 127.108212);
    private int zoomLevel = 15;
    private final int[] padding = new int[4];
    private boolean visible = true;
    private boolean cameraAnimateEnabled;
    private boolean poiClickable;
    private boolean poiVisible;
    private final java.util.EnumMap<GestureType, Boolean> gestures = new java.util.EnumMap<>(GestureType.class);
    private OnLabelClickListener labelClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveStartListener cameraMoveStartListener;
    private OnCameraMoveEndListener cameraMoveEndListener;

    public KakaoMap(float dpScale) {
        this.dpScale = dpScale;
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(CameraUpdate update, CameraAnimation animation) {
        if (cameraMoveStartListener != null) {
            cameraMoveStartListener.onCameraMoveStart(this, GestureType.Unknown);
        }
        if (update.position != null) {
            position = update.position;
        }
        if (update.zoomLevel != null) {
            zoomLevel = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, update.zoomLevel));
        }
        if (cameraMoveEndListener != null) {
            cameraMoveEndListener.onCameraMoveEnd(this, getCameraPosition(), GestureType.Unknown);
        }
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(position, zoomLevel);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public int getCameraMinLevel() {
        return MIN_LEVEL;
    }

    public int getCameraMaxLevel() {
        return MAX_LEVEL;
    }

    public float getMapDpScale() {
        return dpScale;
    }

    public LatLng fromScreenPoint(int x, int y) {
        return null;
    }

    public Point toScreenPoint(LatLng position) {
        return null;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public int[] getPadding() {
        return padding.clone();
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }

    public RouteLineManager getRouteLineManager() {
        return routeLineManager;
    }

    public ShapeManager getShapeManager() {
        return shapeManager;
    }

    public Logo getLogo() {
        return logo;
    }

    public ScaleBar getScaleBar() {
        return scaleBar;
    }

    /** Drops the map's tile caches; nothing is drawn here, so there are none. */
    public void clearAllCache() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setGestureEnable(GestureType type, boolean enabled) {
        gestures.put(type, enabled);
    }

    public boolean isGestureEnabled(GestureType type) {
        Boolean enabled = gestures.get(type);
        return enabled == null || enabled;
    }

    public void setCameraAnimateEnable(boolean enabled) {
        cameraAnimateEnabled = enabled;
    }

    public void setPoiClickable(boolean clickable) {
        poiClickable = clickable;
    }

    public void setPoiVisible(boolean visible) {
        poiVisible = visible;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraMoveStartListener(OnCameraMoveStartListener listener) {
        cameraMoveStartListener = listener;
    }

    public void setOnCameraMoveEndListener(OnCameraMoveEndListener listener) {
        cameraMoveEndListener = listener;
    }
}
