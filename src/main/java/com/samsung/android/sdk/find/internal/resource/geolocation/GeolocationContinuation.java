/*
 * Continuation frame for getLastKnownLocations on GeolocationResourceProviderImpl; invokeSuspend
 * stores the resumed value, ORs Integer.MIN_VALUE into label so only its top bit changes, and
 * re-enters that method with null and this frame.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import lc.ContinuationImpl;

public final class GeolocationContinuation extends ContinuationImpl {
    public GeolocationResourceProviderImpl L$0;
    public Object result;
    public int label;
    public final GeolocationResourceProviderImpl this$0;

    public GeolocationContinuation(GeolocationResourceProviderImpl geolocationResourceProviderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = geolocationResourceProviderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLastKnownLocations(null, this);
    }
}
