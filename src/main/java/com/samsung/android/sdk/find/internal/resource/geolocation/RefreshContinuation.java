/*
 * Continuation frame for the static getTagGeoFromSuccessItem, holding six untyped slots.
 * invokeSuspend stores the resumed value, sets the sign bit of label and re-enters that method
 * with the provider, null and this frame.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import lc.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final GeolocationResourceProviderImpl this$0;

    public RefreshContinuation(GeolocationResourceProviderImpl geolocationResourceProviderImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = geolocationResourceProviderImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The provider goes in as an explicit first argument because the target is a static
        // method.
        return GeolocationResourceProviderImpl.getTagGeoFromSuccessItem(this.this$0, null, this);
    }
}
