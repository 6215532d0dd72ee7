/*
 * Holds the label and resumed value for a suspended requestShare call on a DeepLinkCallback. On
 * resume it calls requestShare again with nulls and itself. COROUTINE_SUSPENDED is returned
 * untouched; any other outcome is wrapped in a Result.
 */
package app.find.network;

import app.deeplink.DeepLinkCallback;
import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

/** Continuation of {@link DeepLinkCallback#requestShare}. */
public final class ModelContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final DeepLinkCallback owner;

   public ModelContinuation(DeepLinkCallback owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of the label is set; its lower bits are unchanged.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.requestShare(null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         Result<Object> wrapped = new Result<>(outcome);
         return wrapped;
      }
   }
}
