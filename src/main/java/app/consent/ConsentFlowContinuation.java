/*
 * Holds the suspended state of ShareLocationFragment.processShareResult, with a field for a
 * LocationSnapshot. On resumption it stores the result, sets the sign bit of suspendState and
 * re-enters processShareResult with a null first argument and itself.
 */
package app.consent;

import app.find.dialog.LocationSnapshot;

import continuations.Continuation;

public final class ConsentFlowContinuation extends Continuation {
   public Object result;
   public LocationSnapshot resultCache;
   public int suspendState;
   public final ShareLocationFragment fragment;

   public ConsentFlowContinuation(ShareLocationFragment fragment, Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return this.fragment.processShareResult(null, this);
   }
}
