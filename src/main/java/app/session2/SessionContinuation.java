/*
 * Suspension state for DeviceModelRepository.downloadPkiImageIfNeeded, with packageName holding a
 * PkiData value kept across steps.
 */
package app.session2;

import app.coroutines.Continuation;
import app.pki2.PkiData;

public final class SessionContinuation extends Continuation {
   public int label;
   public final DeviceModelRepository local;
   public PkiData packageName;
   public Object result;

   public SessionContinuation(DeviceModelRepository owner, Continuation completion) {
      super(completion);
      this.local = owner;
   }

   /**
    * Reentry passes null for the PkiData argument along with this continuation, whose marked label
    * and stored result the call receives.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return DeviceModelRepository.downloadPkiImageIfNeeded(this.local, (PkiData)null, this);
   }
}
