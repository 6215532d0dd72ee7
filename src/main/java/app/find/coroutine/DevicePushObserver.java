/*
 * Turns a type-1 update event that carries JSON into a PushAction and a device id, then hands both
 * to a two-argument callback; that is the pair NearbyEventHandler's kind-0 branch takes. A parse
 * failure is logged and treated like an absent object, so the callback still fires, with None and
 * an empty id.
 */
package app.find.coroutine;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import listeners.UpdateListener;
import app.log.Logger2;
import app.util2.HelperUtils;
import kotlin.jvm.functions.Function2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DevicePushObserver implements UpdateListener {
    public final Function2 callback;

    public DevicePushObserver(Function2 nearbyEventHandler) {
        this.callback = nearbyEventHandler;
    }

    @Override
    public final void update(int i, String str) {
        Object failure;
        JsonElement actionElement;
        String action;
        PushAction pushAction;
        HelperUtils.checkNotNull(i, "type");
        Intrinsics.checkNotNullParameter(str, "event");
        // Only type 1 is handled. Any other type returns before parsing, and the callback is not
        // called.
        if (i != 1) {
            return;
        }
        // Parse errors are caught and wrapped as a Result failure instead of propagating, so a
        // parse error cannot escape update.
        try {
            failure = new Gson().fromJson(str, JsonObject.class);
        } catch (Throwable th) {
            failure = ResultKt.createFailure(th);
        }
        Throwable error = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
        if (error != null) {
            Logger2.error("DevicePushObserver", "update", "wrong json format");
        }
        // A failed parse becomes null here, which sends both the action and the device id down
        // their missing-value paths.
        if (failure instanceof Result.Failure) {
            failure = null;
        }
        JsonObject jsonObject = (JsonObject) failure;
        if (jsonObject == null || (actionElement = jsonObject.get("action")) == null || (action = actionElement.getAsString()) == null) {
            action = null;
        } else {
            // Locale.ROOT keeps the upper-casing independent of the device locale, so "add" and
            // "Add" both match ADD.
            String upperCase = action.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            action = upperCase;
        }
        if (Intrinsics.areEqual(action, "ADD")) {
            pushAction = PushAction.Add;
        } else if (Intrinsics.areEqual(action, "REMOVE")) {
            pushAction = PushAction.Remove;
        } else {
            // A missing, null-parsed or unrecognized action maps to None rather than being
            // dropped.
            pushAction = PushAction.None;
        }
        String deviceId = null;
        if (jsonObject != null) {
            JsonElement deviceIdElement = jsonObject.get("deviceId");
            if (deviceIdElement != null) {
                deviceId = deviceIdElement.getAsString();
            }
        }
        // The callback never receives a null id; an absent deviceId field becomes the empty
        // string.
        String deviceIdOrEmpty = deviceId == null ? "" : deviceId;
        this.callback.invoke(pushAction, deviceIdOrEmpty);
    }
}
