package app.find.coroutine;

import java.util.Locale;

import app.attrs.SdkUtils;
import jsontype.JsonTypeRef;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import listeners.UpdateListener;
import sdklog.SdkLog;
import app.util2.HelperUtils;

/**
 * Turns type-1 push events into a PushAction and a device ID for the callback. All other types are
 * ignored.
 */
public final class DevicePushObserver implements UpdateListener {
    public final NearbyEventHandler callback;

    public DevicePushObserver(NearbyEventHandler nearbyEventHandler) {
        this.callback = nearbyEventHandler;
    }

    @Override
    public final void update(int i, String str) {
        Object failure;
        com.google.gson.l_2 actionElement;
        String action;
        PushAction pushAction;
        HelperUtils.checkNotNull(i, "type");
        Intrinsics.checkNotNullParameter(str, "event");
        if (i != 1) {
            return;
        }
        // A parse failure is kept as a Result failure instead of being thrown, so malformed JSON
        // still reaches the callback.
        try {
            failure = (com.google.gson.o_2) new com.google.gson.j().d(str, new JsonTypeRef<>(com.google.gson.o_2.class));
        } catch (Throwable th) {
            failure = SdkUtils.toFailure(th);
        }
        Throwable error = fc.l_2.a(failure);
        if (error != null) {
            SdkLog.error("DevicePushObserver", "update", "wrong json format");
        }
        // After logging, a failed parse is treated as a null object. Action then becomes None and
        // the ID becomes empty.
        if (failure instanceof Result.Failure) {
            failure = null;
        }
        com.google.gson.o_2 jsonObject = (com.google.gson.o_2) failure;
        if (jsonObject == null || (actionElement = jsonObject.g("action")) == null || (action = actionElement.d()) == null) {
            action = null;
        } else {
            // Matching ignores case because of the uppercase conversion, so "add" and "Add" both
            // map to Add. Locale.ROOT avoids locale-specific casing rules, such as the Turkish
            // dotless i.
            String upperCase = action.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            action = upperCase;
        }
        if (Intrinsics.areEqual(action, "ADD")) {
            pushAction = PushAction.Add;
        } else if (Intrinsics.areEqual(action, "REMOVE")) {
            pushAction = PushAction.Remove;
        } else {
            pushAction = PushAction.None;
        }
        String deviceId = null;
        if (jsonObject != null) {
            com.google.gson.l_2 deviceIdElement = jsonObject.g("deviceId");
            if (deviceIdElement != null) {
                deviceId = deviceIdElement.d();
            }
        }
        // The callback always gets a non-null ID. A missing deviceId becomes "", and the callback
        // is still invoked.
        String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
        this.callback.invoke(pushAction, deviceIdOrEmpty);
    }
}
