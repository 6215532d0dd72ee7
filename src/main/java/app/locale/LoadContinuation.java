/*
 * Continuation whose invokeSuspend stores the resumed value, sets the top bit of label and calls
 * q0 with zero, two nulls and itself.
 */
package app.locale;

import fc.WeltaTroPendingDataMapContinuation;

import jc.Continuation;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

import tc.CameraIdleListener;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  
  public CameraIdleListener scope;
  
  public LoadContinuation(Continuation continuation) {
    super(continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    value = com.bumptech.glide.d_2.q0(0L, null, null, this);
    // A suspension marker is passed up unchanged so the caller suspends too; any other value is
    // wrapped before returning.
    return (value == CoroutineSingletons.COROUTINE_SUSPENDED) ? value : new WeltaTroPendingDataMapContinuation(value);
  }
}
