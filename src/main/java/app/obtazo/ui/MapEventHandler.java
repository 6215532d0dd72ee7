/*
 * Handles four kinds of map events for one view model, chosen by classId in f. Class 0 takes a
 * tapped marker and either posts a cluster event or opens its single object. Class 1 records each
 * valid camera position in lastMapPositionDelegate, or restores the stored one when the position
 * has NaN coordinates. Class 2 forwards camera changes to the view model's mapCallback. Any other
 * id passes the camera's coordinates to a CameraFocusSuspend given to Od.C_2.u.
 */
package app.obtazo.ui;

import java.util.List;

import mapkit.CameraPosition;
import mapkit.MapController;
import mapkit.MapMarker;
import map.MapObject;
import map.MapObjectGroup;
import search.CameraFocusSuspend;
import app.util.LoadingState;

public final class MapEventHandler implements tc.b_2 {
    public final int classId;
    public final MapViewModel viewModel;

    public MapEventHandler(MapViewModel mapViewModel, int i) {
        this.classId = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object f(Object obj) {
        fc.y_2 unit = fc.y_2.a;
        MapViewModel mapViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                MapMarker mapMarker = (MapMarker) obj;
                uc.k_2.f(mapMarker, "it");
                mapViewModel.getClass();
                // Only the marker's tag is inspected. A tag that is not a MapObjectGroup, or is
                // null, ends with fc.y_2.a and no action.
                Object obj2 = mapMarker.tag;
                // A cluster of several objects is handed on as an event; a single object is opened directly.
                if (obj2 instanceof MapObjectGroup) {
                    List list = ((MapObjectGroup) obj2).items;
                    // A group of 3 objects posts a LoadingState holding the marker through
                    // mapEvents.k. A group of 1 gets its element from gc.l_2.R0, and a null result
                    // there opens nothing.
                    if (list.size() > 1) {
                        mapViewModel.mapEvents.k(new LoadingState(mapMarker));
                    } else {
                        MapObject mapObject = (MapObject) gc.l_2.R0(list);
                        if (mapObject != null) {
                            mapViewModel.onMapObjectClick(mapObject, mapMarker);
                        }
                    }
                }
                return unit;
            case 1:
                // The delegate is read and written with the view model and the first entry of
                // MapViewModel.mapProperties as the property.
                MapStateObserver mapStateObserver = mapViewModel.lastMapPositionDelegate;
                Bc.u_2[] kPropertyArr = MapViewModel.mapProperties;
                CameraPosition cameraPosition = (CameraPosition) obj;
                uc.k_2.f(cameraPosition, "it");
                // Both coordinates must be numbers. If nothing is stored yet, the first position
                // is saved with the view model's defaultZoom in place of its own zoom; later
                // positions are saved as they come.
                if (!Double.isNaN(cameraPosition.latitude) && !Double.isNaN(cameraPosition.longitude)) {
                    CameraPosition newPosition = (CameraPosition) mapStateObserver.getValue(mapViewModel, kPropertyArr[0]) == null
                            ? CameraPosition.copyWithZoom(cameraPosition, mapViewModel.defaultZoom)
                            : cameraPosition;
                    mapStateObserver.setValue(mapViewModel, kPropertyArr[0], newPosition);
                } else {
                    // A NaN position never overwrites the stored one; it only moves the current
                    // map back to it. Nothing happens if no position is stored or no map is
                    // present.
                    CameraPosition cameraPosition2 = (CameraPosition) mapStateObserver.getValue(mapViewModel, kPropertyArr[0]);
                    if (cameraPosition2 != null) {
                        MapController currentMap = mapViewModel.getCurrentMap();
                        if (currentMap != null) {
                            // Restoring uses the stored zoom level and false for the last
                            // argument.
                            currentMap.moveTo(cameraPosition2.latitude, cameraPosition2.longitude, cameraPosition2.zoom, false);
                        }
                    }
                }
                return unit;
            case 2:
                CameraPosition cameraPosition3 = (CameraPosition) obj;
                uc.k_2.f(cameraPosition3, "it");
                MapCallback mapCallback = mapViewModel.mapCallback;
                // Without a registered callback the camera change is dropped.
                if (mapCallback != null) {
                    mapCallback.onCameraChange(cameraPosition3);
                }
                return unit;
            default:
                Bc.u_2[] kPropertyArr2 = MapViewModel.mapProperties;
                CameraPosition cameraPosition4 = (CameraPosition) obj;
                uc.k_2.f(cameraPosition4, "it");
                double d = cameraPosition4.latitude;
                double d2 = cameraPosition4.longitude;
                // Unlike class 1, this path has no NaN check: the raw latitude and longitude go
                // into the CameraFocusSuspend, which is passed to Od.C_2.u with Wd.d_2.c.
                Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new CameraFocusSuspend(mapViewModel, d, d2, null), 2);
                return unit;
        }
    }
}
