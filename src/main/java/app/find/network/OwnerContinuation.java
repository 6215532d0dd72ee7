/*
 * Holds the label and resumed value for a suspended fetchUseOfLocationList call on the privacy
 * repository. On resume it calls that method again with itself. A suspension marker is returned as
 * is; any other outcome is boxed in a Result.
 */
package app.find.network;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

/** Continuation of {@link FindPrivacyRepository#fetchUseOfLocationList}. */
public final class OwnerContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final FindPrivacyRepository owner;

   public OwnerContinuation(FindPrivacyRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the label without touching the lower bits.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.fetchUseOfLocationList(this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         Result<Object> wrapped = new Result<>(outcome);
         return wrapped;
      }
   }
}
