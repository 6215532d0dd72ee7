/*
 * One Function1 implementation serves many unrelated callbacks. The constructor stores a branch
 * number and two captured values, and invoke uses that number to pick a branch that combines the
 * captured values with its single argument. Branch 0 fills navigation options, and branch 1 turns
 * a back stack entry into the entry a navigator actually produced. Branches 2 to 25 hand a
 * SQLiteConnection to DAO helper code. The rest update a settings value, cancel a queued runnable,
 * bridge a deferred job into a CompletableFuture, or reset a view model's state before forwarding
 * a result. The captured values must have the types the chosen branch casts them to, or invoke
 * throws ClassCastException.
 */
package app.navigation;

import app.data.AddressCacheDaoImpl;
import app.data.DeviceDaoImpl;
import app.data.DeviceShareDataDaoImpl;
import app.data.GeofencingDao_Impl;
import app.data.HistoryDao;
import app.data.ItemHistoryDaoImpl;
import app.data.ItemHistorySyncStatusDao;
import app.data.ItemShareDataDaoImpl;
import app.data.LocalUserDao;
import app.data.NoticeDao_Impl;
import app.data.RecommendedSafePlaceDaoImpl;
import app.data.RepDeviceDao_Impl;
import app.data.SAUserDao;
import app.data.ShareDataDao;
import app.data.UserIdMapDaoImpl;
import app.entity.AddressCache;
import app.entity.GroupUserEntity;
import app.entity.GroupUserRoleEntity;
import app.entity.HistoryEntry;
import app.entity.ItemHistoryEntity;
import app.entity.ItemHistorySyncStatusEntity;
import app.entity.ItemShareDataEntity;
import app.entity.LocalDeviceEntity;
import app.entity.LocalUserEntity;
import app.entity.LocationShareRequest;
import app.entity.NoticeEntity;
import app.entity.RecommendedSafePlaceLocationEntity;
import app.entity.RepDevice;
import app.entity.ShareDataEntity;
import app.entity.UserIdMapEntity;
import app.obtazo.child.FamilyRoleViewModel;
import app.find.dialog.DefaultSnapshot;
import app.find.dialog.LocationSnapshot;
import app.find.search.SwitchFunction;
import app.log.Logger2;
import app.task.DispatchRunnable;
import app.ui.actions.NavBackStackEntryImpl;
import app.ui.actions.NavControllerImpl;
import com.samsung.android.app.find.core.model.type.ObtaZoType;
import coroutines.DeferredCoroutine;
import coroutines.JobSupport;
import flow.MutableStateFlow;
import functions.Function1;
import internal.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import preferences.OptionalValue;
import sequences.SequencesKt;
import settings.SettingsStore;
import sqlite.SQLiteConnection;
import ui.handler.ChannelMessage;

public final class NavigationAction implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls to the default branch, which
     * expects a FamilyRoleViewModel and a listener.
     */
    public final int classId;
    /**
     * First captured value; in most branches it is the object being called on, but in branches 6
     * and 20 it is a String passed before the DAO.
     */
    public final Object first;
    /**
     * Second captured value, usually the data the branch writes or the context it needs.
     */
    public final Object second;

    public NavigationAction(int i, Object obj, Object obj2) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                NavDestination navDestination = (NavDestination) obj3;
                NavControllerImpl graph = ((NavController) obj2).impl;
                NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
                Builder navOptions2 = navOptions.builder;
                // Enter and exit are set to 0 and the pop animations to -1; these are written
                // whether or not popUpTo is set below.
                navOptions2.enterAnim = 0;
                navOptions2.exitAnim = 0;
                navOptions2.popEnterAnim = -1;
                navOptions2.popExitAnim = -1;
                // pops up to the start destination unless the current destination's parent lies on this graph's parent chain
                if (navDestination instanceof NavGraph) {
                    int i2 = NavDestination.COMPANION;
                    // generateSequence yields navDestination first, then each value
                    // SwitchFunction(13) returns, until it returns null; the loop stops at the
                    // first element equal to the current destination's parent, and when there is
                    // no current destination the elements are compared against null.
                    Iterator it = SequencesKt.generateSequence(navDestination, new SwitchFunction(13)).iterator();
                    NavDestination ancestor;
                    NavDestination current;
                    do {
                        if (!it.hasNext()) {
                            int i3 = NavGraph.COMPANION;
                            // Reached only when no element matched: popUpTo takes the id of the
                            // last element of the sequence grown from the controller's graph, and
                            // inclusive makes that destination itself be popped as well.
                            navOptions.popUpTo = ((NavDestination) SequencesKt.last(SequencesKt.generateSequence(graph.getGraph(), new SwitchFunction(14)))).impl.id;
                            navOptions.inclusive = true;
                            return unit;
                        }
                        ancestor = (NavDestination) it.next();
                        current = graph.getCurrentDestination();
                    } while (!Intrinsics.areEqual(ancestor, current != null ? current.parent : null));
                }
                // Non-graph destinations, and graphs whose sequence matched, return here with only
                // the animation settings applied.
                return unit;
            case 1:
                Navigator navigator = (Navigator) obj3;
                NavigationContext context = (NavigationContext) obj2;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                NavBackStackEntryImpl entryImpl = backStackEntry.impl;
                NavDestination navDestination2 = backStackEntry.destination;
                if (navDestination2 == null) {
                    navDestination2 = null;
                }
                NavBackStackEntry entry = null;
                if (navDestination2 != null) {
                    // The navigator may return a different destination from the one requested; if
                    // it returns null, no entry is produced and the caller gets null.
                    NavDestination navigated = navigator.navigate(navDestination2, entryImpl.getArguments(), context);
                    if (navigated != null) {
                        // An equal destination reuses the original entry unchanged; otherwise a
                        // new entry is built through the navigator's state, with the original
                        // arguments completed by the new destination's defaults.
                        entry = navigated.equals(navDestination2) ? backStackEntry : navigator.getState().createBackStackEntry(navigated, navigated.addInDefaultArgs(entryImpl.getArguments()));
                    }
                }
                return entry;
            case 2:
                // Branches 2 to 25 only adapt arguments: the captured DAO and data are paired with
                // the connection passed to invoke, and whatever the DAO helper returns is returned
                // as is.
                return AddressCacheDaoImpl.deleteAddressList$lambda$62((AddressCacheDaoImpl) obj3, (List) obj2, (SQLiteConnection) obj);
            case 3:
                return AddressCacheDaoImpl.insertAddresses$lambda$60((AddressCacheDaoImpl) obj3, (AddressCache[]) obj2, (SQLiteConnection) obj);
            case 4:
                return DeviceShareDataDaoImpl.runUpdateDeviceShareDataList$lambda$21$lambda$19((DeviceShareDataDaoImpl) obj3, (LocationShareRequest[]) obj2, (SQLiteConnection) obj);
            case 5:
                return DeviceShareDataDaoImpl.runInsertDeviceShare$lambda$12$lambda$10((DeviceShareDataDaoImpl) obj3, (LocationShareRequest) obj2, (SQLiteConnection) obj);
            case 6:
                // Here the String comes first and the DAO second, unlike the neighbouring
                // branches; branch 20 uses the same order.
                return GeofencingDao_Impl.getByPlaceIdInConnection$lambda$23((String) obj3, (GeofencingDao_Impl) obj2, (SQLiteConnection) obj);
            case 7:
                return HistoryDao.writeEntry((HistoryDao) obj3, (HistoryEntry) obj2, (SQLiteConnection) obj);
            case 8:
                return ItemHistoryDaoImpl.insertAllStatement$lambda$159((ItemHistoryDaoImpl) obj3, (ItemHistoryEntity[]) obj2, (SQLiteConnection) obj);
            case 9:
                return ItemHistorySyncStatusDao.insertAllBlock$lambda$15$lambda$14((ItemHistorySyncStatusDao) obj3, (ItemHistorySyncStatusEntity[]) obj2, (SQLiteConnection) obj);
            case 10:
                return ItemShareDataDaoImpl.replaceAllShareData$lambda$121$lambda$120$lambda$115$lambda$112$lambda$111((ItemShareDataDaoImpl) obj3, (List) obj2, (SQLiteConnection) obj);
            case 11:
                return ItemShareDataDaoImpl.insertShareData$lambda$74$lambda$72((ItemShareDataDaoImpl) obj3, (ItemShareDataEntity) obj2, (SQLiteConnection) obj);
            case 12:
                return ItemShareDataDaoImpl.insertShareDataArray$lambda$146$lambda$144$lambda$139$lambda$136$lambda$135((ItemShareDataDaoImpl) obj3, (ItemShareDataEntity[]) obj2, (SQLiteConnection) obj);
            case 13:
                return DeviceDaoImpl.insertDeviceStatement$lambda$61((DeviceDaoImpl) obj3, (LocalDeviceEntity) obj2, (SQLiteConnection) obj);
            case 14:
                return DeviceDaoImpl.insertAllDevicesStatement$lambda$45((DeviceDaoImpl) obj3, (LocalDeviceEntity[]) obj2, (SQLiteConnection) obj);
            case 15:
                return LocalUserDao.runUpdateUser$lambda$10$lambda$8((LocalUserDao) obj3, (LocalUserEntity) obj2, (SQLiteConnection) obj);
            case 16:
                return RepDeviceDao_Impl.insertRepDeviceInConnection$lambda$37((RepDeviceDao_Impl) obj3, (RepDevice) obj2, (SQLiteConnection) obj);
            case 17:
                return RepDeviceDao_Impl.insertAllRepDevicesInConnection$lambda$35((RepDeviceDao_Impl) obj3, (RepDevice[]) obj2, (SQLiteConnection) obj);
            case 18:
                return NoticeDao_Impl.insertNoticeLambda$lambda$80((NoticeDao_Impl) obj3, (NoticeEntity) obj2, (SQLiteConnection) obj);
            case 19:
                return RecommendedSafePlaceDaoImpl.addRecommendedSafePlaceLocationsStatement$lambda$9((RecommendedSafePlaceDaoImpl) obj3, (RecommendedSafePlaceLocationEntity[]) obj2, (SQLiteConnection) obj);
            case 20:
                return SAUserDao.queryUserRole$lambda$58((String) obj3, (SAUserDao) obj2, (SQLiteConnection) obj);
            case 21:
                return SAUserDao.runUpdateUserRoleList$lambda$54((SAUserDao) obj3, (GroupUserRoleEntity[]) obj2, (SQLiteConnection) obj);
            case 22:
                return SAUserDao.runUpdateSAUserList$lambda$47((SAUserDao) obj3, (GroupUserEntity[]) obj2, (SQLiteConnection) obj);
            case 23:
                return ShareDataDao.updateShareDataListStatement$lambda$29((ShareDataDao) obj3, (ShareDataEntity[]) obj2, (SQLiteConnection) obj);
            case 24:
                return ShareDataDao.insertShareDataStatement$lambda$19((ShareDataDao) obj3, (ShareDataEntity) obj2, (SQLiteConnection) obj);
            case 25:
                return UserIdMapDaoImpl.insertStatement$lambda$26((UserIdMapDaoImpl) obj3, (UserIdMapEntity) obj2, (SQLiteConnection) obj);
            case 26:
                SettingsStore store = (SettingsStore) obj3;
                String text = (String) obj2;
                OptionalValue values = (OptionalValue) obj;
                // The value is stored under SettingsStore.KEY before the store is notified, so
                // onValueStored sees values already holding text; this branch returns null rather
                // than Unit.
                values.set(SettingsStore.KEY, text);
                store.onValueStored(values, text);
                return null;
            case 27:
                ((ChannelMessage) obj3).handler.removeCallbacks((DispatchRunnable) obj2);
                return unit;
            case 28:
                CompletableFuture future = (CompletableFuture) obj3;
                JobSupport job = (DeferredCoroutine) obj2;
                // If reading the deferred's result throws, the Throwable completes the future
                // exceptionally instead, so the future is completed on both paths.
                try {
                    future.complete(job.getCompletedInternal());
                } catch (Throwable th) {
                    future.completeExceptionally(th);
                }
                return unit;
            default:
                FamilyRoleViewModel familyRoleViewModel = (FamilyRoleViewModel) obj3;
                Function1 listener = (Function1) obj2;
                ObtaZoType.Result result = (ObtaZoType.Result) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // Replaces roleState with DefaultSnapshot, retrying compareAndSet if another
                // writer changed the value between getValue and the swap, so the state ends as
                // DefaultSnapshot whatever snapshot was there before.
                MutableStateFlow mutableStateFlow = familyRoleViewModel.roleState;
                Object expected;
                do {
                    Object value;
                    expected = value = mutableStateFlow.getValue();
                    LocationSnapshot snapshot = (LocationSnapshot) value;
                } while (!mutableStateFlow.compareAndSet(expected, DefaultSnapshot.INSTANCE));
                Logger2 logger = Logger2.INSTANCE;
                Logger2.logInfo("ObtaZoChildViewModel", "setFamilyShares", "callback : " + result.isSuccess());
                // A failure adds a second log line with the error cause; the listener still
                // receives the result on both paths.
                if (!result.isSuccess()) {
                    Logger2.logInfo("ObtaZoChildViewModel", "setFamilyShares", "fail to set ObtaZo : " + result.getErrorCause());
                }
                listener.invoke(result);
                return unit;
        }
    }
}
