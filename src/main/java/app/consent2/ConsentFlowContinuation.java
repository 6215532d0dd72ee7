/*
 * Carries the state of ActionForChildDialogViewModel.fetchGuardianName across suspension, with
 * responseFlow as a slot for a holder kept between steps.
 */
package app.consent2;

import app.coroutines.Continuation;
import app.jvm.ContinuousHolder;

public final class ConsentFlowContinuation extends Continuation {
   public int label;
   public final ActionForChildDialogViewModel owner;
   public ContinuousHolder responseFlow;
   public Object result;

   public ConsentFlowContinuation(ActionForChildDialogViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the delivered result and reenters fetchGuardianName, which receives this continuation
    * with its stored fields and marked label.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchGuardianName((Continuation)this);
   }
}
