/*
 * Button callback for GuardianConsentDialog that picks one of two actions by kind. Kind 0 and the
 * default branch call launchFamilyPasswordConfirm with owner.a0() and the dialog's
 * permissionLauncher. Kinds 1 and 2 pass a bundle mapping consentResultKey to CANCEL_CONSENT to
 * q().f0 under dialogResult, then call j0(false, false).
 */
package app.consent2;

import android.content.DialogInterface;

import app.common.ContextUtils;
import app.consent.ui.ConsentHolder;
import app.core.Pair2;
import app.core.Unit;
import app.functions.Function2;
import app.jvm.Intrinsics;
import app.permission.WindowUtils;

public final class ConsentDialogListener implements Function2 {
   // Selects which button action this listener runs.
   public final int kind;
   public final GuardianConsentDialog dialog;

   public ConsentDialogListener(GuardianConsentDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   /**
    * Both arguments go unused but must be non-null, or checkNotNullParameter throws. Each branch
    * casts them, so arguments of other types fail with ClassCastException.
    */
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            DialogInterface dialogInterface = (DialogInterface)first;
            ConsentHolder holder = (ConsentHolder)second;
            Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
            Intrinsics.checkNotNullParameter(holder, "<unused var>");
            GuardianConsentDialog owner = this.dialog;
            // Unlike the cancel branches, this one does not call j0.
            WindowUtils.launchFamilyPasswordConfirm(owner.a0(), owner.permissionLauncher);
            return unit;
         }
         case 1: {
            DialogInterface dialogInterface = (DialogInterface)first;
            ConsentHolder holder = (ConsentHolder)second;
            Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
            Intrinsics.checkNotNullParameter(holder, "<unused var>");
            // The result is passed to f0 before j0(false, false) runs. Branches 1 and 2 are
            // identical, so either kind produces the same cancel outcome.
            this.dialog.q().f0(ContextUtils.bundleOf(new Pair2("consentResultKey", "CANCEL_CONSENT")), "dialogResult");
            this.dialog.j0(false, false);
            return unit;
         }
         case 2: {
            DialogInterface dialogInterface = (DialogInterface)first;
            ConsentHolder holder = (ConsentHolder)second;
            Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
            Intrinsics.checkNotNullParameter(holder, "<unused var>");
            this.dialog.q().f0(ContextUtils.bundleOf(new Pair2("consentResultKey", "CANCEL_CONSENT")), "dialogResult");
            this.dialog.j0(false, false);
            return unit;
         }
         default: {
            DialogInterface dialogInterface = (DialogInterface)first;
            ConsentHolder holder = (ConsentHolder)second;
            Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
            Intrinsics.checkNotNullParameter(holder, "<unused var>");
            GuardianConsentDialog owner = this.dialog;
            // Same action as kind 0, so any kind other than 1 or 2, including negative ones, asks
            // for the family password.
            WindowUtils.launchFamilyPasswordConfirm(owner.a0(), owner.permissionLauncher);
            return unit;
         }
      }
   }
}
