/*
 * Fetches the tags that have left-behind alerting enabled from the core service and republishes
 * them as a list of (deviceId, targetId) pairs. The pairs go on the left-behind alert manager's
 * mutable state flow, and the method returns that manager's read-only flow. The fetch, JSON
 * parsing, filtering and publish all run under the manager's lock. This keeps two calls from
 * interleaving their writes to the flow.
 */
package app.tagsettings;

import android.os.RemoteException;

import com.samsung.android.sdk.find.internal.entity.TagPriorityConnectionState;

import app.util.DeviceIdMasker;
import command.CoreCommand;
import app.bridge.GattConnectionManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.item.ItemRepositoryImpl;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.find.sync.LeftBehindAlertManagerImpl;
import sdklog.SdkLogger;
import settings.BatteryLevelFetcher;
import app.sharing3.Marker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LbaDeviceLister {
    public final Marker provider;

    public LbaDeviceLister(Marker marker) {
        this.provider = marker;
    }

    public final StateFlow getLbaEnabledDevices(String linkedDeviceId) {
        // Reaches the manager through the repository's client graph. The provider must be an
        // ItemRepositoryImpl or this cast throws.
        BatteryLevelFetcher settingsOperations = ((ItemRepositoryImpl) this.provider).getGraph().getFindClient().getSettingsApi().settingsOperations;
        // Calling getClass on a null reference throws NullPointerException here, before any later
        // use.
        settingsOperations.getClass();
        // linkedDeviceId is only null-checked and logged in masked form. It is not passed in the
        // service request.
        Intrinsics.checkNotNullParameter(linkedDeviceId, "linkedDeviceId");
        LeftBehindAlertManagerImpl lbaManager = (LeftBehindAlertManagerImpl) settingsOperations.lbaManager;
        lbaManager.getClass();
        ReentrantLock reentrantLock = lbaManager.lock;
        // The manager lock is held for the whole fetch and publish; it is released in finally
        // even if an unchecked exception is thrown.
        reentrantLock.lock();
        try {
        boolean loggingEnabled = SdkLogger.enabled;
        SdkLogger.info("LeftBehindAlertManagerImpl", "initialize", "ready to initialize tag,linkedDeviceId: ".concat(DeviceIdMasker.mask(linkedDeviceId, false)));
        GattConnectionManager coreAdapter = lbaManager.coreAdapter;
        coreAdapter.getClass();
        Iterable tagList;
        try {
            // lets the checked RemoteException be caught below
            if (false) {
                throw (RemoteException) null;
            }
            // The request carries a single empty-string argument. The reply is used as a list of
            // JSON strings, one per tag.
            tagList = (List) coreAdapter.connection.service.request(CollectionsKt.listOf(""), CoreCommand.LBA_ENABLED_DEVICES);
        } catch (RemoteException e) {
            SdkLogger.error("CoreAdapterImpl", "getLBAEnabledDevices", "RemoteException");
            // A failed remote call is treated as no tags, so an empty list is published.
            tagList = EmptyList.INSTANCE;
        }
        SdkLogger.verbose("CoreAdapterImpl", "getLBAEnabledDevices", "ret: " + tagList);
        ArrayList states = new ArrayList();
        Iterator it = tagList.iterator();
        while (it.hasNext()) {
            TagPriorityConnectionState tagPriorityConnectionState = null;
            String json = (String) it.next();
            // Each entry is parsed separately. A malformed entry is logged and dropped while the
            // rest are kept, and a null parse result is also skipped.
            try {
                tagPriorityConnectionState = new com.google.gson.Gson().fromJson(json, TagPriorityConnectionState.class);
            } catch (com.google.gson.JsonSyntaxException syntaxException) {
                SdkLogger.warn("CoreAdapterImpl", "getLBAEnabledDevices", "wrong json format!");
            }
            if (tagPriorityConnectionState != null) {
                states.add(tagPriorityConnectionState);
            }
        }
        MutableStateFlow mutableStateFlow = lbaManager._tagStates;
        ArrayList lbaStates = new ArrayList();
        // Only tags whose LBA flag is set go on to be published.
        for (Object state : states) {
            if (((TagPriorityConnectionState) state).getLbaSf()) {
                lbaStates.add(state);
            }
        }
        ArrayList targetPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(lbaStates, 10));
        Iterator lbaIterator = lbaStates.iterator();
        while (lbaIterator.hasNext()) {
            TagPriorityConnectionState lbaState = (TagPriorityConnectionState) lbaIterator.next();
            // For example, three parsed tags with two flagged publish two pairs, each of device id
            // and target id.
            targetPairs.add(new Pair(lbaState.getDeviceId(), lbaState.getTargetIdSf()));
        }
        mutableStateFlow.getClass();
        // The whole list is replaced, so a tag no longer reported drops out for collectors.
        mutableStateFlow.setValue(targetPairs);
        } finally {
            reentrantLock.unlock();
        }
        // Returned after the lock is released. Collectors see the value just published and any
        // later ones.
        return lbaManager.tagStates;
    }
}
