/*
 * Maps an integer selector to one of many single-argument actions, so one class can serve as many
 * different callbacks. Kinds 0 to 27 each cast the argument to SqlConnection and pass it to one
 * static DAO query or delete method, returning that method's result. Kind 28 releases AR rendering
 * resources. Any other kind reads the first element of a Pair2 as a String. The kind is fixed at
 * construction, and invoke may run any number of times with it.
 */
package app.data;

import app.arcore.ArFinderView;
import app.arcore.ArResourceState;
import app.cache2.ResourceCache;
import app.location.MultiTypeHandler;
import app.log.Logger2;
import app.ui.binding.MapSheetController;
import app.util.CameraChangeListener;
import app.util.Pair2;
import app.util.SqlConnection;

import com.google.android.filament.Engine;
import com.google.ar.sceneform.rendering.EngineInstance;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import java.util.ArrayList;

public final class ActionFunction implements CameraChangeListener {
    /**
     * Read on every invoke. Values 0 to 28 pick a named case, and every other value, including
     * negatives, falls to the Pair2 branch.
     */
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to the type it needs, so a kind given the wrong argument type
        // throws ClassCastException instead of returning.
        switch (this.kind) {
            case 0:
                return DeviceDaoImpl.queryAllDevices((SqlConnection) obj);
            case 1:
                return DeviceDaoImpl.queryDevicesFlowStatement((SqlConnection) obj);
            case 2:
                return DeviceDaoImpl.deleteAllDevicesQuery((SqlConnection) obj);
            case 3:
                return LocationDaoImpl.queryLocations((SqlConnection) obj);
            case 4:
                return LocationDaoImpl.deleteAllLocations((SqlConnection) obj);
            case 5:
                return LocalUserDao.queryAllUsers((SqlConnection) obj);
            case 6:
                return LocalUserDao.queryAllUserIds((SqlConnection) obj);
            case 7:
                return LocalUserDao.runDeleteAllUsers((SqlConnection) obj);
            case 8:
                return RepDeviceDao_Impl.getAllRepDevicesInConnection((SqlConnection) obj);
            case 9:
                return ManageDeviceDao.queryFavoriteList((SqlConnection) obj);
            case 10:
                return ManageDeviceDao.deleteAllStatement((SqlConnection) obj);
            case 11:
                return ManageItemDao.queryFavorites((SqlConnection) obj);
            case 12:
                return ManageItemDao.deleteBlock((SqlConnection) obj);
            case 13:
                return ManagePeopleDaoImpl.queryManagePeople((SqlConnection) obj);
            case 14:
                return ManagePeopleDaoImpl.deleteAllManage((SqlConnection) obj);
            case 15:
                return NoticeDao_Impl.getNoticesLambda((SqlConnection) obj);
            case 16:
                return ProductInfoDao.runGetAll((SqlConnection) obj);
            case 17:
                return ProductInfoDao.runDeleteAllProductInfo((SqlConnection) obj);
            case 18:
                return WeltaTroDaoImpl.queryAllConsents((SqlConnection) obj);
            case 19:
                return SAUserDao.queryAllSAUsers((SqlConnection) obj);
            case 20:
                return SAUserDao.runDeleteAllUserRole((SqlConnection) obj);
            case 21:
                return SAUserDao.runDeleteAll((SqlConnection) obj);
            case 22:
                return SafePlaceDaoImpl.queryAllSafePlaces((SqlConnection) obj);
            case 23:
                return ShareDataDao.queryAllShareData((SqlConnection) obj);
            case 24:
                return ShareDataDao.deleteAllShareDataStatement((SqlConnection) obj);
            case 25:
                return UserIdMapDaoImpl.deleteAllUserIdMapStatement((SqlConnection) obj);
            case 26:
                return UserOrderDaoImpl.queryUserOrder((SqlConnection) obj);
            case 27:
                return UserOrderDaoImpl.deleteAllOrders((SqlConnection) obj);
            case 28:
                Void voidArg = (Void) obj;
                // This is a re-entry guard. While the finder view reports itself active, nothing
                // is released and only a log line is written, yet the same value is returned as
                // after a full teardown.
                if (ArFinderView.isActive) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logInfo("ArFinderView", "onDestroy", "re-entry. not destroyAllResource");
                } else {
                    Logger2 logger22 = Logger2.INSTANCE;
                    Logger2.logInfo("ArFinderView", "onDestroy", "destroy ARCore all resources after pauseAsync");
                    int i = ArResourceState.state;
                    com.google.ar.sceneform.rendering.f rendering = com.google.ar.sceneform.rendering.W_2.v;
                    // Every registered ResourceCache is cleared before the GL context and engine
                    // are handled.
                    for (ResourceCache cache : (ArrayList<ResourceCache>) MapSheetController.getInstance().listeners) {
                        cache.clear();
                    }
                    // The context field is cleared only when the destroy succeeds. A failed
                    // destroy throws with both engine and context references still set, so a later
                    // call attempts the whole release again.
                    if (EngineInstance.a != null) {
                        EGLContext eGLContext = EngineInstance.b;
                        if (eGLContext != null) {
                            // Display id 0 is EGL14's default display.
                            if (EGL14.eglDestroyContext(EGL14.eglGetDisplay(0), eGLContext)) {
                                EngineInstance.b = null;
                            } else {
                                throw new IllegalStateException("Error destroying GL context.");
                            }
                        }
                        // The holder's target is cast to a Filament Engine and called. The holder
                        // reference is then nulled, so this block is skipped until a new holder is
                        // stored.
                        MultiTypeHandler multiTypeHandler = EngineInstance.a;
                        multiTypeHandler.getClass();
                        ((Engine) multiTypeHandler.target).g();
                        EngineInstance.a = null;
                    }
                    // Collection is only requested once the references above are dropped, and the
                    // runtime may ignore the request.
                    Runtime.getRuntime().gc();
                }
                return fc.y_2.a;
            default:
                // The argument must be a Pair2, and its first element is returned cast to String.
                Pair2 pair2 = (Pair2) obj;
                uc.k_2.f(pair2, "it");
                return (String) pair2.first;
        }
    }
}
