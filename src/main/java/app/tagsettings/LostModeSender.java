/*
 * Turns a LostMode model into the SDK's TagLostMode and hands it to the lost-mode resource's
 * update call. It returns that call's result, which may be a suspension marker.
 */
package app.tagsettings;

import com.samsung.android.sdk.find.internal.entity.TagLostMode;

import app.find.lostmode.LostModeProvider;
import app.finddevice.model.LostMode;
import app.history2.FindClientProvider;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class LostModeSender {
    public final FindClientProvider service;

    public LostModeSender(FindClientProvider service) {
        this.service = service;
    }

    /**
     * Builds a TagLostMode from the model and sends it through the SDK's tag API, returning the
     * suspended result.
     */
    public final Object sendLostMode(String deviceId, LostMode lostMode, kotlin.coroutines.Continuation continuation) {
        // The lost-mode resource is looked up through the client's item API on every call rather
        // than cached.
        LostModeProvider targetServer = this.service.getFindClient().getItemApi().deviceManager.getLostModeResource();
        Intrinsics.checkNotNullParameter(lostMode, "<this>");
        boolean enabled = lostMode.enabled;
        String message = lostMode.message;
        // Empty strings become null so blank fields are sent as absent. For example, an empty
        // message with a nonempty phone number sends null and the number. The third TagLostMode
        // argument is always null.
        String messageOrNull = message.length() == 0 ? null : message;
        String phoneNumber = lostMode.phoneNumber;
        String phoneNumberOrNull = phoneNumber.length() == 0 ? null : phoneNumber;
        String email = lostMode.email;
        return targetServer.update(deviceId, new TagLostMode(enabled, messageOrNull, null, phoneNumberOrNull, email.length() == 0 ? null : email), continuation);
    }
}
