/*
 * Lazily reads one string argument from the dialog's Z() bundle, and kind decides which one.
 */
package app.consent2;

import app.functions.CameraIdleListener;
import app.jvm.Intrinsics;

public final class ConsentArgumentProvider implements CameraIdleListener {
   // Selects which fragment argument this provider reads.
   public final int kind;
   public final GuardianConsentDialog dialog;

   public ConsentArgumentProvider(GuardianConsentDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   /**
    * Kinds 0 and 1 fall back to an empty string, so checkNotNull cannot fail on a missing key. Any
    * other kind returns targetId, which may be null.
    */
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            String action = this.dialog.Z().getString("consentActionKey", "");
            Intrinsics.checkNotNull(action);
            return action;
         case 1:
            String targetName = this.dialog.Z().getString("targetNameKey", "");
            Intrinsics.checkNotNull(targetName);
            return targetName;
         default:
            return this.dialog.Z().getString("targetId", (String)null);
      }
   }
}
