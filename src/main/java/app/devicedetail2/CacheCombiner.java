/*
 * Merges five per-device caches into one map of FindDevice models keyed by each model's id, and
 * drops devices whose hidden flag is set. invoke takes the device, geolocation, feature, lost-mode
 * and link-share maps plus a continuation, stores them in a fresh instance and runs invokeSuspend
 * at once, so the body never suspends. invokeSuspend logs the five map sizes, filters the devices,
 * looks up each visible device by getDeviceId() in the other four maps and hands the results to
 * DeviceMapper. The five map fields are the only shared state, and they must be set before
 * invokeSuspend runs.
 */
package app.devicedetail2;


import app.finddevice.model.FindDevice;

import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.entity.TagGeolocation;
import com.samsung.android.sdk.find.internal.entity.TagLinkShare;
import com.samsung.android.sdk.find.internal.entity.TagLostMode;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import app.log.Logger2;

import mapper.DeviceMapper;

import kotlin.ResultKt;

public final class CacheCombiner extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public Map devices;
    public Map features;
    public Map geolocations;
    public Map linkShares;
    public Map lostModes;

    public CacheCombiner(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure; otherwise the argument is not used.
        ResultKt.throwOnFailure(obj);
        Map deviceMap = this.devices;
        Map geolocationMap = this.geolocations;
        Map featureMap = this.features;
        Map lostModeMap = this.lostModes;
        Map linkShareMap = this.linkShares;
        boolean loggingEnabled = Logger2.enabled;
        int deviceCount = deviceMap.size();
        int geolocationCount = geolocationMap.size();
        int featureCount = featureMap.size();
        int lostModeCount = lostModeMap.size();
        int linkShareCount = linkShareMap.size();
        StringBuilder builder = new StringBuilder("devices(").append(deviceCount).append(") geo(").append(geolocationCount).append(") feature(");
        builder.append(featureCount).append(") lostMode(").append(lostModeCount).append(") linkShare(");
        builder.append(linkShareCount);
        builder.append(")");
        // The size summary is logged on every run, for example "devices(3) geo(2) feature(3)
        // lostMode(0) linkShare(1)".
        Logger2.log("DeviceManagerImpl", "cache.combine", builder.toString());
        Iterable<StDevice> values = deviceMap.values();
        ArrayList visibleDevices = new ArrayList();
        // Each map value is cast to StDevice, so a value of another type throws
        // ClassCastException; the order of the devices map's values sets the order of the output.
        for (Object device : values) {
            if (!((StDevice) device).getHidden()) {
                visibleDevices.add(device);
            }
        }
        ArrayList findDevices = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleDevices, 10));
        Iterator it = visibleDevices.iterator();
        while (it.hasNext()) {
            StDevice stDevice = (StDevice) it.next();
            // All four side lookups use the same device id. A missing entry yields null, so the
            // feature set, lost mode and link share can reach the mapper as null, and a missing
            // geolocation becomes a null location instead of a call to toLocation.
            TagGeolocation tagGeolocation = (TagGeolocation) geolocationMap.get(stDevice.getDeviceId());
            Set set = (Set) featureMap.get(stDevice.getDeviceId());
            TagLostMode tagLostMode = (TagLostMode) lostModeMap.get(stDevice.getDeviceId());
            TagLinkShare tagLinkShare = (TagLinkShare) linkShareMap.get(stDevice.getDeviceId());
            findDevices.add(tagGeolocation != null ? DeviceMapper.toFindDevice(stDevice, DeviceMapper.toLocation(tagGeolocation), set, tagLostMode, tagLinkShare) : DeviceMapper.toFindDevice(stDevice, null, set, tagLostMode, tagLinkShare));
        }
        // Capacity is sized from the visible count, and any value under 16 is raised to 16, so
        // even an empty result gets a 16-slot map.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(findDevices, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(capacity);
        // Two models with the same id collapse to one entry: the later model replaces the value,
        // while the key keeps its first insertion position.
        for (Object next : findDevices) {
            linkedHashMap.put(((FindDevice) next).id, next);
        }
        return linkedHashMap;
    }

    @Override
    public final Object invoke(Object deviceMap, Object geolocationMap, Object featureMap, Object lostModeMap, Object linkShareMap, Object continuation) {
        CacheCombiner cacheCombiner = new CacheCombiner((Continuation) continuation);
        cacheCombiner.devices = (Map) deviceMap;
        cacheCombiner.geolocations = (Map) geolocationMap;
        cacheCombiner.features = (Map) featureMap;
        cacheCombiner.lostModes = (Map) lostModeMap;
        cacheCombiner.linkShares = (Map) linkShareMap;
        return cacheCombiner.invokeSuspend(Unit.INSTANCE);
    }
}
