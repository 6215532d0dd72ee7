/*
 * Continuation frame for ResultCollector.refreshResults, with typed slots for a flow collector, an
 * iterator, a string and a decryption result. On resume it stores the incoming value, sets the
 * sign bit of label and calls refreshResults again with null and this frame.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation;

import Rd.FlowCollector;

import crypto.DecryptResult;

import app.devicedetail.ResultCollector;

import jc.Continuation;

import lc.ContinuationImpl;

import java.util.Iterator;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Iterator L$1;
    public String L$2;
    public DecryptResult L$3;
    public Object result;
    public int label;
    public final ResultCollector this$0;

    public FlowCollectContinuation(ResultCollector resultCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = resultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes; the lower 31 bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshResults(null, this);
    }
}
