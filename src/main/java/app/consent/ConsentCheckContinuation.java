/*
 * Holds the suspended state of ShareLocationFragment.handleShareError between suspensions. On
 * resumption it stores the result, sets the sign bit of suspendState and calls handleShareError
 * again with a null argument and itself.
 */
package app.consent;

import app.find.dialog.ErrorState;

import continuations.Continuation;

public final class ConsentCheckContinuation extends Continuation {
   public Object result;
   public int suspendState;
   public final ShareLocationFragment fragment;
   public ErrorState model;

   public ConsentCheckContinuation(ShareLocationFragment fragment, Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return ShareLocationFragment.handleShareError(this.fragment, null, this);
   }
}
