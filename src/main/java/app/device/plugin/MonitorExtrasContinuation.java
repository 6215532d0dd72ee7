/*
 * Continuation for the wearable service's reportCaptchaResult that keeps two strings, an extras
 * bundle and a task across suspensions. Each resume records the result and sets the top bit of
 * label so the call restores those saved values.
 */
package app.device.plugin;

import account.MultiTask;

import android.os.Bundle;

import internal.ContinuationImpl;

public final class MonitorExtrasContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Bundle extras;
    public MultiTask task;
    public Object result;
    public int label;
    public final FmmWearableService service;

    public MonitorExtrasContinuation(FmmWearableService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.reportCaptchaResult(null, null, null, null, this);
    }
}
