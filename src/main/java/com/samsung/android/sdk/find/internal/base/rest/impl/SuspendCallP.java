/*
 * Resume state for a suspended FindRestApiImpl.fetchAlerts call, carrying two FindRestApiImpl
 * fields that invokeSuspend never touches; it returns fetchAlerts's result.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl;

public final class SuspendCallP extends lc.c_2 {
    public FindRestApiImpl firstService;
    public FindRestApiImpl secondService;
    public Object result;
    public int label;

    public final FindRestApiImpl owner;

    public SuspendCallP(final FindRestApiImpl service, final lc.c_2 continuation) {
        super(continuation);
        owner = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend method.
        label |= Integer.MIN_VALUE;
        // Label 0 becomes -2147483648 after the OR; fetchAlerts gets null and then this object.
        return owner.fetchAlerts(null, this);
    }
}
