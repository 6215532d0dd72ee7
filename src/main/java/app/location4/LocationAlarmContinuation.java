/*
 * Continuation for PreciseLocationAlarm.doWork: it keeps the resumed result and the state label,
 * and on resumption calls doWork again, passing itself so doWork can read them.
 */
package app.location4;

import com.samsung.android.app.find.alarm.PreciseLocationAlarm;

import lc.c_2;

public final class LocationAlarmContinuation extends c_2 {
    public Object result;
    public int label;
    public final PreciseLocationAlarm alarm;

    public LocationAlarmContinuation(PreciseLocationAlarm alarm, c_2 c) {
        super(c);
        this.alarm = alarm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption
        label |= 0x80000000;
        return alarm.doWork(this);
    }
}
