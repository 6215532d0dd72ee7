/*
 * Function object whose behavior is set by a selector fixed at construction. It gathers many small
 * callbacks: address field accessors, ignoring and logging observers for the nearby finder views,
 * a context unwrapper, a view parent step, navigation lookups and calls into DAO helpers. Each
 * branch casts its argument to the type it expects, so a selector must only be paired with that
 * input; a mismatch fails with ClassCastException. Values above 28, and negative ones, all reach
 * the default branch.
 */
package app.find.search;

import app.data.AddressCacheDaoImpl;
import app.data.BatteryInfoDao_Impl;
import app.data.DeviceShareDataDaoImpl;
import app.data.ObtaZoDaoImpl;
import app.data.HistoryDao;
import app.data.ItemHistoryDaoImpl;
import app.data.ItemHistorySyncStatusDao;
import app.data.ItemShareDataDaoImpl;
import app.data.ItemUserOrderDao_Impl;
import app.data.LbaDeviceDaoImpl;
import app.find.repository.LocationLogger;
import app.log.Logger2;
import app.map.CameraPosition2;
import app.nearby.ui.NearbyUiEvent;
import app.nearby.ui.SearchNearbyBleFinderView;
import app.nearby.ui.SearchNearbyUwbFinderView;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.data.SearchAddress;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchFunction implements Function1 {
    public final int switching_field;

    public SwitchFunction(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Selectors 0 and 1 turn a SearchAddress into its address or its name.
                SearchAddress searchAddress = (SearchAddress) obj;
                Intrinsics.f(searchAddress, "it");
                return searchAddress.address;
            case 1:
                SearchAddress searchAddress2 = (SearchAddress) obj;
                Intrinsics.f(searchAddress2, "it");
                return searchAddress2.name;
            case 2:
                // Selectors 2 and 4 take their argument and return Unit without using it; 3 and 6
                // do the same for drawables.
                Intrinsics.f((CameraPosition2) obj, "it");
                return unit;
            case 3:
                Drawable drawable = (Drawable) obj;
                int bleState = SearchNearbyBleFinderView.DEFAULT_STATE;
                return unit;
            case 4:
                Intrinsics.f((NearbyUiEvent) obj, "it");
                return unit;
            case 5:
                // Unboxing means a null argument throws NullPointerException here.
                long longValue = ((Long) obj).longValue();
                Logger2 logger2 = Logger2.INSTANCE;
                // The guard time is logged under the SearchNearbyFragment tag.
                logger2.logDebug("SearchNearbyFragment", "utsCommandGuardTime", "time: " + longValue);
                return unit;
            case 6:
                Drawable drawable2 = (Drawable) obj;
                int uwbState = SearchNearbyUwbFinderView.DEFAULT_STATE;
                return unit;
            case 7:
                Unit unit2 = (Unit) obj;
                Intrinsics.f(unit2, "it");
                Logger2 logger22 = Logger2.INSTANCE;
                logger22.logInfo("SearchNearbyUwbFinderView", "observeEvents()", "lowBatteryEvent: " + unit2);
                return unit;
            case 8:
                Unit unit3 = (Unit) obj;
                Intrinsics.f(unit3, "it");
                Logger2 logger23 = Logger2.INSTANCE;
                logger23.logInfo("SearchNearbyUwbFinderView", "observeEvents()", "needUpdateOsEvent: " + unit3);
                return unit;
            case 9:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Logger2 logger24 = Logger2.INSTANCE;
                // This value is logged through LocationLogger rather than Logger2.
                LocationLogger.logValue("uwbStopByRingEvent: ", "SearchNearbyUwbFinderView", "observeEvents()", booleanValue);
                return unit;
            case 10:
                // Selectors 10 and 11 step one level out of a context: a ContextWrapper yields its
                // base context, and any other context yields null.
                Context context = (Context) obj;
                Intrinsics.f(context, "it");
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 11:
                Context context2 = (Context) obj;
                Intrinsics.f(context2, "it");
                if (context2 instanceof ContextWrapper) {
                    return ((ContextWrapper) context2).getBaseContext();
                }
                return null;
            case 12:
                Intrinsics.f((CreationExtras) obj, "$this$initializer");
                return new D0.p_2();
            case 13:
                NavDestination navDestination = (NavDestination) obj;
                Intrinsics.f(navDestination, "it");
                return navDestination.c;
            case 14:
                NavDestination navDestination2 = (NavDestination) obj;
                Intrinsics.f(navDestination2, "it");
                // Only a NavGraph is resolved further, through its g lookup; any other destination
                // yields null.
                if (navDestination2 instanceof NavGraph) {
                    NavGraph navGraph = (NavGraph) navDestination2;
                    obj2 = navGraph.g(navGraph.g.a);
                }
                return obj2;
            case 15:
                android.view.View view = (android.view.View) obj;
                Intrinsics.f(view, "it");
                android.view.ViewParent parent = view.getParent();
                // getParent can return a parent that is not a View at the top of the hierarchy,
                // and that case yields null.
                if (parent instanceof android.view.View) {
                    return (android.view.View) parent;
                }
                return null;
            case 16:
                android.view.View view2 = (android.view.View) obj;
                Intrinsics.f(view2, "it");
                // The tag may hold the controller directly or inside a WeakReference. A cleared
                // reference yields null, and so does any other tag value.
                Object tag = view2.getTag(R.id.nav_controller_view_tag);
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    obj2 = (NavController) tag;
                }
                return obj2;
            case 17:
                // Selectors 17 to 28 and the default each hand the argument to one static method
                // on a DAO class and return its result.
                return AddressCacheDaoImpl.execute((d1.a) obj);
            case 18:
                return BatteryInfoDao_Impl.execute((d1.a) obj);
            case 19:
                return DeviceShareDataDaoImpl.execute((d1.a) obj);
            case 20:
                return ObtaZoDaoImpl.executeQuery((d1.a) obj);
            case 21:
                return ObtaZoDaoImpl.executeUpdate((d1.a) obj);
            case 22:
                return HistoryDao.executeQuery((d1.a) obj);
            case 23:
                return HistoryDao.executeUpdate((d1.a) obj);
            case 24:
                return ItemHistoryDaoImpl.execute((d1.a) obj);
            case 25:
                return ItemHistorySyncStatusDao.execute((d1.a) obj);
            case 26:
                return ItemShareDataDaoImpl.execute((d1.a) obj);
            case 27:
                return ItemUserOrderDao_Impl.executeQuery((d1.a) obj);
            case 28:
                return ItemUserOrderDao_Impl.executeUpdate((d1.a) obj);
            // Catches 29 and every other out-of-range selector.
            default:
                return LbaDeviceDaoImpl.execute((d1.a) obj);
        }
    }
}
