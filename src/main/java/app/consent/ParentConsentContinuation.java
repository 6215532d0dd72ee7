package app.consent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for checkAndStartShare; tag and target carry values across a suspension.
 */
public final class ParentConsentContinuation extends ContinuationImpl {
   public Object result;
   public int suspendState;
   public final ShareLocationFragment fragment;
   public String tag;
   public ShareLocationFragment target;

   public ParentConsentContinuation(ShareLocationFragment fragment, ContinuationImpl completion) {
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
