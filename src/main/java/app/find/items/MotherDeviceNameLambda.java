/*
 * Finds the pair whose first value equals hashId, then looks for the device whose hash id equals
 * that pair's second value. It returns a Pair of whether that second value equals currentUserId,
 * and the device's model name or an empty string. invoke copies the two lists into a fresh
 * instance that keeps the constructor values, then runs invokeSuspend immediately; no step
 * suspends.
 */
package app.find.items;

import app.log.Logger2;
import app.privacy.DeviceIdMasker;
import com.samsung.android.app.find.core.model.device.DeviceModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class MotherDeviceNameLambda extends SuspendLambda implements Function3 {
    /**
     * An empty device list ends the lookup with null.
     */
    public List devices;
    /**
     * Each pair's first value is matched against hashId, and its second is compared both with
     * currentUserId and with each device's hash id.
     */
    public List items;
    public final String hashId;
    public final FlowCollector collector;
    public final String currentUserId;
    public final ItemListDataStore owner;

    public MotherDeviceNameLambda(FlowCollector flowCollector, String str, String str2, ItemListDataStore itemListViewModel2, Continuation continuation) {
        super(3, continuation);
        this.collector = flowCollector;
        this.hashId = str;
        this.currentUserId = str2;
        this.owner = itemListViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List<DeviceModel> devices = (List) obj;
        List<Pair> items = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        MotherDeviceNameLambda motherDeviceNameLambda = new MotherDeviceNameLambda(this.collector, this.hashId, this.currentUserId, this.owner, continuation);
        motherDeviceNameLambda.devices = devices;
        motherDeviceNameLambda.items = items;
        return motherDeviceNameLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<DeviceModel> devices = this.devices;
        List<Pair> items = this.items;
        // Null is returned instead of a Pair, so callers see three outcomes: null, (false, "")
        // when no pair matches, or a filled pair.
        if (devices.isEmpty()) {
            return null;
        }
        String str = this.hashId;
        Pair match = null;
        Iterator<Pair> it = items.iterator();
        // The first matching pair wins; later pairs with the same first value are ignored.
        while (it.hasNext()) {
            Pair next = it.next();
            if (Intrinsics.areEqual(next.getFirst(), str)) {
                match = next;
                break;
            }
        }
        if (match != null) {
            String str2 = this.currentUserId;
            ItemListDataStore itemListViewModel2 = this.owner;
            // If currentUserId is u1 and the match's second value is u1, the flag is TRUE, whether
            // or not a device is found.
            Boolean boolValueOf = Boolean.valueOf(Intrinsics.areEqual(match.getSecond(), str2));
            String motherDeviceUserId = (String) match.getSecond();
            itemListViewModel2.getClass();
            Logger2 logger2 = Logger2.INSTANCE;
            // Only the value passed through DeviceIdMasker.mask is logged.
            Logger2.logDebug("ItemDataStore", "getMotherDeviceNameFrom", "hashedId: " + DeviceIdMasker.mask(motherDeviceUserId, false));
            DeviceModel deviceModel = null;
            Iterator<DeviceModel> it2 = devices.iterator();
            while (it2.hasNext()) {
                DeviceModel candidate = it2.next();
                if (Intrinsics.areEqual(candidate.getHashId(), motherDeviceUserId)) {
                    deviceModel = candidate;
                    break;
                }
            }
            String modelName = deviceModel != null ? deviceModel.getModelName() : null;
            // A null name, whether no device matched or the device had no model name, becomes "",
            // giving for example (TRUE, "").
            if (modelName == null) {
                modelName = "";
            }
            return new Pair(boolValueOf, modelName);
        }
        // With no matching pair, the flag is FALSE and the name empty, whatever the device list
        // holds.
        return new Pair(Boolean.FALSE, "");
    }
}
