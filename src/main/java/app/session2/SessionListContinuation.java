/*
 * Suspension state for DeviceModelRepository.syncAllDeviceModels, with the list in mHeight kept
 * between steps.
 */
package app.session2;

import java.util.List;

import app.coroutines.Continuation;

public final class SessionListContinuation extends Continuation {
   public int label;
   public List mHeight;
   public final DeviceModelRepository local;
   public Object result;

   public SessionListContinuation(DeviceModelRepository owner, Continuation completion) {
      super(completion);
      this.local = owner;
   }

   /**
    * Stores the delivered result and reenters syncAllDeviceModels with this continuation,
    * returning whatever that call returns.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.local.syncAllDeviceModels(this);
   }
}
