/*
 * Runnable that holds up to three untyped values, a timestamp and a target, and on run() casts
 * them by kind to do one of three jobs. Kind 0 updates the current name and event kept in a
 * ServiceHolder's ServiceContext. Kind 1 hands the values to ApiHolder.logEntry. Any other kind
 * logs a screen view through a ScreenViewRunner. The constructor used fixes the types stored, so
 * they must match what the chosen kind casts to.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;

    /**
     * Used as the event time for kind 0, the entry time for kind 1 and the screen view time for
     * other kinds.
     */
    public final long timestamp;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Receives the work, cast to ServiceHolder, ApiHolder or ScreenViewRunner depending on kind.
     */
    public final Object target;

    /**
     * Always builds a screen-view task (kind 2) and rejects a null runner before storing it.
     */
    public ActionRunnable(ScreenViewRunner runner, Bundle bundle, EventData firstEvent, EventData secondEvent, long timestamp) {
        this.kind = 2;
        this.first = bundle;
        this.second = firstEvent;
        this.third = secondEvent;
        this.timestamp = timestamp;
        Objects.requireNonNull(runner);
        this.target = runner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EventData event;
                String name = (String) this.second;
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                String source = (String) this.first;
                // With no source, the name is set and the event cleared only when no name is
                // current yet or the name is unchanged; a different current name leaves both
                // untouched.
                if (source == null) {
                    ServiceContext serviceContext = serviceHolder.serviceContext;
                    serviceContext.getScheduler().checkState();
                    String currentName = serviceContext.currentName;
                    if (currentName == null || currentName.equals(name)) {
                        serviceContext.currentName = name;
                        serviceContext.currentEvent = null;
                        break;
                    }
                } else {
                    String label = (String) this.third;
                    long time = this.timestamp;
                    // With a source, an event is built from the third value, the source and the
                    // timestamp, and both name and event are replaced whatever was current before.
                    event = new EventData(label, source, time);
                    ServiceContext serviceContext2 = serviceHolder.serviceContext;
                    serviceContext2.getScheduler().checkState();
                    String previousName = serviceContext2.currentName;
                    if (previousName != null) {
                        previousName.equals(name);
                    }
                    serviceContext2.currentName = name;
                    serviceContext2.currentEvent = event;
                    break;
                }
                break;
            case 1:
                ((ApiHolder) this.target).logEntry(this.timestamp, this.third, (String) this.first, (String) this.second);
                break;
            default:
                ScreenViewRunner screenViewRunner = (ScreenViewRunner) this.target;
                Bundle params = (Bundle) this.first;
                EventData firstEvent = (EventData) this.second;
                EventData secondEvent = (EventData) this.third;
                screenViewRunner.getClass();
                // Screen name and class are removed from the caller's bundle itself before it is
                // turned into the screen_view parameters.
                params.remove("screen_name");
                params.remove("screen_class");
                EventTracker eventTracker = ((MeasurementRuntime) screenViewRunner.runtime).eventTracker;
                MeasurementRuntime.requireInitialized(eventTracker);
                Bundle screenViewParams = eventTracker.prepareEventParams("screen_view", params, null, false);
                long screenTime = this.timestamp;
                screenViewRunner.logScreenView(firstEvent, secondEvent, screenTime, true, screenViewParams);
                break;
        }
    }

    /**
     * Kinds 0 and 1 need String values in first and second, as this signature supplies; the
     * screen-view kind needs the Bundle and EventData constructor above.
     */
    public ActionRunnable(Object target, String first, String second, Object third, long timestamp, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.target = target;
    }
}
