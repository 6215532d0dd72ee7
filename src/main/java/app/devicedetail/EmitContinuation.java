/*
 * Suspension record for ConsentState.emit: it stores the value a resume delivers and a label, then
 * calls emit again with itself.
 */
package app.devicedetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ConsentState owner;

  public EmitContinuation(ConsentState consentState, Continuation continuation) {
    super(continuation);
    this.owner = consentState;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Keeps the low bits of label and sets only its sign bit.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
