/*
 * Resume state for a suspended FindRestApiImpl.deleteDevice call; invokeSuspend records its input
 * and returns deleteDevice's result.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl;

public final class SuspendCallN extends lc.c_2 {
    public FindRestApiImpl service;
    public Object result;
    public int label;

    public final FindRestApiImpl owner;

    public SuspendCallN(final FindRestApiImpl api, final lc.c_2 continuation) {
        super(continuation);
        owner = api;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend method.
        label |= Integer.MIN_VALUE;
        // A label of 2 becomes -2147483646; the one other argument is null.
        return owner.deleteDevice(null, this);
    }
}
