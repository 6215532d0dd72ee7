package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.arcore.ArFinderView;
import app.arcore.ArResourceState;
import app.cache2.ResourceCache;
import app.location.MultiTypeHandler;
import app.log.Logger2;
import app.ui.binding.MapSheetController;
import kotlin.jvm.functions.Function1;
import app.util.Pair2;
import androidx.sqlite.SQLiteConnection;

import com.google.android.filament.Engine;
import com.google.ar.sceneform.rendering.EngineInstance;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import java.util.ArrayList;

/**
 * One callback class shared by many DAOs, selecting its action by the integer kind. Adding or
 * reordering cases changes what existing call sites run, because callers pass the raw number.
 */
public final class ActionFunction implements Function1 {
    public final int kind;

    public ActionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 27 expect a SQLiteConnection argument, case 28 ignores its argument, and any
        // other value expects a Pair2.
        switch (this.kind) {
            case 0:
                return DeviceDaoImpl.queryAllDevices((SQLiteConnection) obj);
            case 1:
                return DeviceDaoImpl.queryDevicesFlowStatement((SQLiteConnection) obj);
            case 2:
                return DeviceDaoImpl.deleteAllDevicesQuery((SQLiteConnection) obj);
            case 3:
                return LocationDaoImpl.queryLocations((SQLiteConnection) obj);
            case 4:
                return LocationDaoImpl.deleteAllLocations((SQLiteConnection) obj);
            case 5:
                return LocalUserDao.queryAllUsers((SQLiteConnection) obj);
            case 6:
                return LocalUserDao.queryAllUserIds((SQLiteConnection) obj);
            case 7:
                return LocalUserDao.runDeleteAllUsers((SQLiteConnection) obj);
            case 8:
                return RepDeviceDao_Impl.getAllRepDevicesInConnection((SQLiteConnection) obj);
            case 9:
                return ManageDeviceDao.queryFavoriteList((SQLiteConnection) obj);
            case 10:
                return ManageDeviceDao.deleteAllStatement((SQLiteConnection) obj);
            case 11:
                return ManageItemDao.queryFavorites((SQLiteConnection) obj);
            case 12:
                return ManageItemDao.deleteBlock((SQLiteConnection) obj);
            case 13:
                return ManagePeopleDaoImpl.queryManagePeople((SQLiteConnection) obj);
            case 14:
                return ManagePeopleDaoImpl.deleteAllManage((SQLiteConnection) obj);
            case 15:
                return NoticeDao_Impl.getNoticesLambda((SQLiteConnection) obj);
            case 16:
                return ProductInfoDao.runGetAll((SQLiteConnection) obj);
            case 17:
                return ProductInfoDao.runDeleteAllProductInfo((SQLiteConnection) obj);
            case 18:
                return WeltaTroDaoImpl.queryAllConsents((SQLiteConnection) obj);
            case 19:
                return SAUserDao.queryAllSAUsers((SQLiteConnection) obj);
            case 20:
                return SAUserDao.runDeleteAllUserRole((SQLiteConnection) obj);
            case 21:
                return SAUserDao.runDeleteAll((SQLiteConnection) obj);
            case 22:
                return SafePlaceDao2.queryAllSafePlaces((SQLiteConnection) obj);
            case 23:
                return ShareDataDao.queryAllShareData((SQLiteConnection) obj);
            case 24:
                return ShareDataDao.deleteAllShareDataStatement((SQLiteConnection) obj);
            case 25:
                return UserIdMapDaoImpl.deleteAllUserIdMapStatement((SQLiteConnection) obj);
            case 26:
                return UserOrderDaoImpl.queryUserOrder((SQLiteConnection) obj);
            case 27:
                return UserOrderDaoImpl.deleteAllOrders((SQLiteConnection) obj);
            case 28:
                Void voidArg = (Void) obj;
                // While the view is active again, teardown is skipped so resources still in use
                // are not released.
                if (ArFinderView.isActive) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logInfo("ArFinderView", "onDestroy", "re-entry. not destroyAllResource");
                } else {
                    Logger2 logger22 = Logger2.INSTANCE;
                    Logger2.logInfo("ArFinderView", "onDestroy", "destroy ARCore all resources after pauseAsync");
                    int i = ArResourceState.state;
                    com.google.ar.sceneform.rendering.f rendering = com.google.ar.sceneform.rendering.W_2.v;
                    // Every cache in the listener list is cleared before the engine and GL context
                    // are torn down.
                    for (ResourceCache cache : (ArrayList<ResourceCache>) MapSheetController.getInstance().listeners) {
                        cache.clear();
                    }
                    if (EngineInstance.a != null) {
                        EGLContext eGLContext = EngineInstance.b;
                        if (eGLContext != null) {
                            // Display 0 is EGL_DEFAULT_DISPLAY. If the context cannot be
                            // destroyed, the method throws and leaves the context reference in
                            // place.
                            if (EGL14.eglDestroyContext(EGL14.eglGetDisplay(0), eGLContext)) {
                                EngineInstance.b = null;
                            } else {
                                throw new IllegalStateException("Error destroying GL context.");
                            }
                        }
                        MultiTypeHandler multiTypeHandler = EngineInstance.a;
                        multiTypeHandler.getClass();
                        ((Engine) multiTypeHandler.target).g();
                        // The engine is cleared only after its shutdown call returns, so a failure
                        // there leaves the reference set.
                        EngineInstance.a = null;
                    }
                    Runtime.getRuntime().gc();
                }
                return Unit.INSTANCE;
            default:
                // Fallback for unlisted kinds; returns the first element of the pair as a String.
                Pair2 pair2 = (Pair2) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                return (String) pair2.first;
        }
    }
}
