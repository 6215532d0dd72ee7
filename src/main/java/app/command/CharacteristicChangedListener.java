/*
 * Filters characteristic change events for one device and one event type, then passes the value
 * and extra text to a two-argument listener. Each call logs the event and forwards it only when
 * the type matches and the manager's eventListeners set for this device still contains that type.
 * Removing the type from that set therefore stops delivery without dropping this object.
 */
package app.command;

import kotlin.Unit;

import event.EventType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Set;

import app.log.Logger2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CharacteristicChangedListener extends Lambda implements Function3 {

    public final CommandManagerImpl manager;
    public final String deviceId;

    public final Lambda listener;
    public final EventType expectedType;

    public CharacteristicChangedListener(EventType expectedType, CommandManagerImpl commandManager, String str, Function2 function2) {
        super(3);
        this.expectedType = expectedType;
        this.manager = commandManager;
        this.deviceId = str;
        this.listener = (Lambda) function2;
    }

    @Override // functions.Function3
    public final Object invoke(Object event, Object value, Object extra) {
        EventType type = (EventType) event;
        int iIntValue = ((Number) value).intValue();
        String str = (String) extra;
        Intrinsics.checkNotNullParameter(type, "type");
        // The log shows expectedType, not the type that was received.
        Logger2.debug("CommandManagerImpl", "registerEventChangedListener.onCharacteristicChanged", "event: " + this.expectedType + ", value: " + iIntValue + ", extra: " + str);
        if (this.expectedType == type) {
            Set set = (Set) this.manager.eventListeners.get(this.deviceId);
            // A device with no entry in eventListeners gives null here, so nothing is forwarded.
            if (set != null && set.contains(this.expectedType)) {
                ((Function2) this.listener).invoke(Integer.valueOf(iIntValue), str);
            }
        }
        return Unit.INSTANCE;
    }
}
