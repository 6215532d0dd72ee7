/*
 * Runs follow-up work after a watched view-model property changes, with the third argument of
 * afterChange as the new value and classId choosing the reaction. Class 0 watches a camera
 * position: it acts only when the zoom differs, then refreshes maxZoom, logs and starts a
 * ContentLayoutInfo with the new zoom. Classes 1 to 5 watch a map object and, when the new value
 * is non-null, pass a focus task to Od.C_2.u. Classes 1 and 2 build MarkerFocusSuspend variant 0
 * for MY and FAMILY, class 3 builds UserFocusSuspend for the object's userId, and class 4 and any
 * higher id build variant 1 for MY and FAMILY. MapEventHandler reads and writes this type as the
 * view model's lastMapPositionDelegate.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListOwnerType;

import focus.UserFocusSuspend;
import app.log.Logger2;
import mapkit.CameraPosition;
import mapkit.MapController;
import map.MapObject;

public final class MapStateObserver extends xc.a {
    public final int classId;
    public final MapViewModel viewModel;

    public MapStateObserver(MapViewModel mapViewModel, int i) {
        super(null);
        this.classId = i;
        this.viewModel = mapViewModel;
    }

    @Override
    public final void afterChange(Bc.u_2 property, Object obj, Object obj2) {
        int i = this.classId;
        MapViewModel mapViewModel = this.viewModel;
        switch (i) {
            case 0:
                CameraPosition cameraPosition = (CameraPosition) obj2;
                CameraPosition cameraPosition2 = (CameraPosition) obj;
                Float f = null;
                // A null position gives a null zoom, so a change between a position and no
                // position counts as a change below.
                Float f2 = cameraPosition2 != null ? cameraPosition2.zoom : null;
                if (cameraPosition != null) {
                    f = Float.valueOf(cameraPosition.zoom);
                }
                // Only a changed zoom level is of interest.
                if (f2 != null) {
                    // Trace: old zoom 10 and new 10 returns here; old null and new 12 goes on; old
                    // 10 and new null also goes on but then stops at the null check below.
                    if (f != null && f2.floatValue() == f.floatValue()) {
                        return;
                    }
                } else if (f == null) {
                    return;
                }
                // Only a non-null new position triggers work; a change to null ends with no
                // effect.
                if (cameraPosition != null) {
                    float f3 = cameraPosition.zoom;
                    Bc.u_2[] kPropertyArr = MapViewModel.mapProperties;
                    MapController currentMap = mapViewModel.getCurrentMap();
                    if (currentMap != null) {
                        // maxZoom keeps its previous value when there is no current map, and that
                        // value is what the log line shows.
                        mapViewModel.maxZoom = currentMap.getMaxZoomLevel();
                    }
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logDebug("MapViewModel", "onZoomLevelChanged", mapViewModel.defaultZoom + " -> " + f3 + ", " + mapViewModel.maxZoom + ", " + mapViewModel.currentListType);
                    // The new zoom is passed to ContentLayoutInfo, which is handed to Od.C_2.u
                    // with Wd.d_2.c.
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new ContentLayoutInfo(mapViewModel, f3, null), 2);
                }
                return;
            case 1:
                MapObject mapObject = (MapObject) obj2;
                MapObject mapObject2 = (MapObject) obj;
                // A change to null starts no focus task for any class.
                if (mapObject != null) {
                    ListOwnerType listOwnerType = ListOwnerType.MY;
                    String id = mapObject.id;
                    Bc.u_2[] kPropertyArr2 = MapViewModel.mapProperties;
                    // Class 1 and class 2 differ only in owner type, MY versus FAMILY, and both
                    // use MarkerFocusSuspend variant 0.
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new MarkerFocusSuspend(mapViewModel, listOwnerType, id, null, 0), 2);
                }
                return;
            case 2:
                MapObject mapObject3 = (MapObject) obj2;
                MapObject mapObject4 = (MapObject) obj;
                if (mapObject3 != null) {
                    ListOwnerType listOwnerType2 = ListOwnerType.FAMILY;
                    String id2 = mapObject3.id;
                    Bc.u_2[] kPropertyArr3 = MapViewModel.mapProperties;
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new MarkerFocusSuspend(mapViewModel, listOwnerType2, id2, null, 0), 2);
                }
                return;
            case 3:
                MapObject mapObject5 = (MapObject) obj2;
                MapObject mapObject6 = (MapObject) obj;
                if (mapObject5 != null) {
                    String str = mapObject5.userId;
                    Bc.u_2[] kPropertyArr4 = MapViewModel.mapProperties;
                    // Class 3 keys the focus on the object's userId rather than its id, and passes
                    // 8 as the last argument.
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new UserFocusSuspend(mapViewModel, str, null, 8), 2);
                }
                return;
            case 4:
                MapObject mapObject7 = (MapObject) obj2;
                MapObject mapObject8 = (MapObject) obj;
                if (mapObject7 != null) {
                    ListOwnerType listOwnerType3 = ListOwnerType.MY;
                    String id3 = mapObject7.id;
                    Bc.u_2[] kPropertyArr5 = MapViewModel.mapProperties;
                    // Classes 4 and up mirror classes 1 and 2 with MarkerFocusSuspend variant 1.
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new MarkerFocusSuspend(mapViewModel, listOwnerType3, id3, null, 1), 2);
                }
                return;
            default:
                MapObject mapObject9 = (MapObject) obj2;
                MapObject mapObject10 = (MapObject) obj;
                if (mapObject9 != null) {
                    ListOwnerType listOwnerType4 = ListOwnerType.FAMILY;
                    String id4 = mapObject9.id;
                    Bc.u_2[] kPropertyArr6 = MapViewModel.mapProperties;
                    Od.C_2.u(androidx.lifecycle.a0_2.i(mapViewModel), Wd.d_2.c, null, new MarkerFocusSuspend(mapViewModel, listOwnerType4, id4, null, 1), 2);
                }
                return;
        }
    }
}
