/*
 * Value type for one pending location request. The constructor rejects null identifiers and a null
 * continuation, and equals, hashCode and toString are defined over the six constructor fields
 * only. lastResult and previousResult are mutable and left out of all three, so updating them does
 * not move a RequestData within a hash set or map.
 */
package app.location2;

import app.pool.StringUtil;

import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.push.OperationResult;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * One pending location request, keyed by operation and device; it carries the continuation that
 * will be resumed with the resulting locations.
 */
public final class RequestData {

    public final Continuation<Object> continuation;

    public final String deviceId;
    public final boolean isMyDevice;
    public final boolean isWearableDevice;

    /**
     * Starts as null because no constructor parameter supplies it; it can only be set afterwards
     * through the public field.
     */
    public OperationResult lastResult;

    public final String operationId;

    public OperationResult previousResult;

    public final String requestFrom;

    /**
     * Each of the four object parameters is checked and throws when null; the two flags are
     * primitives and need no check.
     */
    public RequestData(String operationId, String deviceId, String requestFrom, Continuation<Object> continuation, boolean isMyDevice, boolean isWearableDevice) {
        Intrinsics.checkNotNullParameter(operationId, "operationId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(requestFrom, "requestFrom");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        this.operationId = operationId;
        this.deviceId = deviceId;
        this.requestFrom = requestFrom;
        this.continuation = continuation;
        this.isMyDevice = isMyDevice;
        this.isWearableDevice = isWearableDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestData)) {
            return false;
        }
        RequestData requestData = (RequestData) obj;
        // The continuation is compared with equals, so two requests with identical ids and flags
        // but different continuations are unequal.
        if (!Intrinsics.areEqual(this.operationId, requestData.operationId) || !Intrinsics.areEqual(this.deviceId, requestData.deviceId) || !Intrinsics.areEqual(this.requestFrom, requestData.requestFrom) || !Intrinsics.areEqual(this.continuation, requestData.continuation) || this.isMyDevice != requestData.isMyDevice || this.isWearableDevice != requestData.isWearableDevice) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a 31 multiplier in this order: operationId, deviceId and
        // requestFrom through combineHashString, then continuation, isMyDevice and
        // isWearableDevice. It uses exactly the fields equals compares, so equal requests hash
        // equally.
        return Boolean.hashCode(this.isWearableDevice) + (((this.continuation.hashCode() + StringUtil.combineHashString(StringUtil.combineHashString(this.operationId.hashCode() * 31, 31, this.deviceId), 31, this.requestFrom)) * 31) + Boolean.hashCode(this.isMyDevice)) * 31;
    }

    @Override
    public final String toString() {
        String operationId = this.operationId;
        String deviceId = this.deviceId;
        String requestFrom = this.requestFrom;
        Continuation<Object> continuation = this.continuation;
        boolean isMyDevice = this.isMyDevice;
        boolean isWearableDevice = this.isWearableDevice;
        // Prints the six constructor fields; the continuation appears through its own toString,
        // and lastResult and previousResult are not shown.
        StringBuilder sb = new StringBuilder("RequestData(operationId=").append(operationId).append(", deviceId=").append(deviceId).append(", requestFrom=");
        sb.append(requestFrom);
        sb.append(", continuation=");
        sb.append(continuation);
        sb.append(", isMyDevice=");
        sb.append(isMyDevice);
        sb.append(", isWearableDevice=");
        sb.append(isWearableDevice);
        sb.append(")");
        return sb.toString();
    }
}
