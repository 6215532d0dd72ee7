/*
 * Holds the suspended state of GuardianConsentDialog.submitConsent between its suspension points.
 */
package app.consent2;

import app.coroutines.Continuation;

public final class ConsentContinuation extends Continuation {
   public int label;
   public final GuardianConsentDialog remoteNotificationFormatter;
   public Object result;

   public ConsentContinuation(GuardianConsentDialog owner, Continuation completion) {
      super(completion);
      this.remoteNotificationFormatter = owner;
   }

   /**
    * On resume it stores the delivered result and reenters submitConsent with this object as the
    * continuation, returning whatever that call returns.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return GuardianConsentDialog.submitConsent(this.remoteNotificationFormatter, false, this);
   }
}
