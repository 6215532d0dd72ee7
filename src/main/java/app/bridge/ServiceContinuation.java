/*
 * Resume frame for GattConnectionManager.connectWithTimeout: each resume records the result, sets
 * the top bit of label while keeping its low bits, and calls back into connectWithTimeout with
 * null, this frame and false.
 */
package app.bridge;

import coroutine.AbstractCoroutine;

public final class ServiceContinuation extends AbstractCoroutine {
    public final GattConnectionManager service;
    public Object result;
    public int label;

    public ServiceContinuation(GattConnectionManager gattConnectionManager, AbstractCoroutine continuation) {
        super(continuation);
        this.service = gattConnectionManager;
    }

    @Override // coroutine.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.connectWithTimeout(null, this, false);
    }
}
