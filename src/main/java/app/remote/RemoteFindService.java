/*
 * Declares the remote operations on devices as methods that each take a continuation as their
 * final argument and return Object. Most are keyed by a string id, and request bodies use SDK
 * entity types or the app's payload classes.
 */
package app.remote;

import app.payload.CommandPayload;
import app.viewutil.NotificationPayload;

import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLostMode;
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteNewGeolocation;

import java.util.List;

import jc.Continuation;

import lc.ContinuationImpl;

import xd.d_2;

public interface RemoteFindService {
    Object fetchAlerts(String id, Continuation continuation);

    Object fetchLocation(String id, Continuation continuation);

    Object fetchSettings(String id, Continuation continuation);

    Object fetchStatus(String id, Continuation continuation);

    Object registerDevice(String id, String value, String extra, Continuation continuation);

    Object sendCommand(String id, CommandPayload commandPayload, Continuation continuation);

    Object sendGeolocation(String id, RemoteNewGeolocation remoteNewGeolocation, Continuation continuation);

    Object sendNotification(String id, NotificationPayload notificationPayload, Continuation continuation);

    Object setLostMode(String id, RemoteLostMode remoteLostMode, Continuation continuation);

    /**
     * timeout is a primitive long, so unlike the boxed values in updateDeviceInfo it cannot be
     * null.
     */
    Object setTimeout(String id, long timeout, Continuation continuation);

    /**
     * The only call without an id; the list is raw, so its element type is not checked.
     */
    Object syncDevices(List list, Continuation continuation);

    /**
     * Integer, Long and Boolean are boxed types, so each of these arguments may be passed as null.
     */
    Object updateDeviceInfo(String id, String text, Integer number, String extra, Long start, Long end, Boolean flag, Continuation continuation);

    /**
     * Takes a ContinuationImpl instead of a Continuation, so callers must pass that narrower type.
     */
    Object updateDeviceList(String id, List list, ContinuationImpl continuation);

    Object uploadLocation(String id, d_2 body, Continuation continuation);

    Object cancelLostMode(String id, Continuation continuation);

    Object deleteDevice(String id, Continuation continuation);
}
