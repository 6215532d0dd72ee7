/*
 * Suspension state for DeviceModelRepository.requestModelInfo, holding only the label and the
 * latest result.
 */
package app.session2;

import app.coroutines.Continuation;

public final class SessionSaveContinuation extends Continuation {
   public int label;
   public final DeviceModelRepository local;
   public Object result;

   public SessionSaveContinuation(DeviceModelRepository owner, Continuation completion) {
      super(completion);
      this.local = owner;
   }

   /**
    * Reentry passes null for both the exception and the string argument, with this object as the
    * continuation.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.local.requestModelInfo((SessionExpiredException)null, (String)null, this);
   }
}
