/*
 * Keeps a delay value and a callback, and at construction starts its own Timer, which runs a
 * ScheduledTaskRunner built with this object and 4 after delay2 milliseconds.
 */
package app.locale;

import app.obtazo.child.ResultCallback;

import C8.ScheduledTaskRunner;

import java.util.Timer;

public final class DelayedCallback {

    public final long delay;
    public final ResultCallback callback;
    public final Timer timer;


    public DelayedCallback(long delay, long delay2, ResultCallback callback) {
        this.delay = delay;
        this.callback = callback;
        Timer timer = new Timer();
        timer.schedule(new ScheduledTaskRunner(this, 4), delay2);
        this.timer = timer;
    }
}
