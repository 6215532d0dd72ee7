/*
 * Holds the suspended state of ShareLocationFragment.checkAndStartShare, with tag and target
 * fields kept between suspensions. On resumption it stores the result, sets the sign bit of
 * suspendState and calls the static checkAndStartShare with the fragment and itself.
 */
package app.consent;

import continuations.Continuation;

public final class ParentConsentContinuation extends Continuation {
   public Object result;
   public int suspendState;
   public final ShareLocationFragment fragment;
   public String tag;
   public ShareLocationFragment target;

   public ParentConsentContinuation(ShareLocationFragment fragment, Continuation completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return ShareLocationFragment.checkAndStartShare(this.fragment, this);
   }
}
