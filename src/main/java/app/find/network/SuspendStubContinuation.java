/*
 * Holds the label and resumed value for a suspended static reportDeviceInfo call. On resume it
 * re-enters that method and returns its outcome directly, without Result wrapping.
 */
package app.find.network;

import lc.ContinuationImpl;

/** Continuation of {@link StoreSupport#reportDeviceInfo}. */
public final class SuspendStubContinuation extends ContinuationImpl {

   public Object result;
   public int label;

   public SuspendStubContinuation(jc.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StoreSupport.reportDeviceInfo(null, null, this);
   }
}
