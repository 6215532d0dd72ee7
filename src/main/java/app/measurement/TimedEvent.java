/*
 * Records an event name with the elapsed-realtime clock reading at construction, which wall-clock
 * changes don't affect.
 */
package app.measurement;

import android.os.SystemClock;

public final class TimedEvent {
    public final String name;
    public final long timestampMillis;

    public TimedEvent(ServiceContext serviceContext, String str) {
        this.name = str;
        serviceContext.getClock().getClass();
        this.timestampMillis = SystemClock.elapsedRealtime();
    }
}
