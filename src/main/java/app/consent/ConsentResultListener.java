/*
 * Receives fragment results for ShareLocationFragment, with the kind set at construction choosing
 * the handler. Kind 0 reads a consent outcome from the bundle and either opens the duration dialog
 * or dismisses the fragment. Any other kind ignores the bundle's contents and starts sharing or
 * re-enables the buttons, depending on the rep device id and the child-account check.
 */
package app.consent;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;


import kotlin.jvm.internal.Intrinsics;



public final class ConsentResultListener implements FragmentResultListener {
   public final int kind;
   public final ShareLocationFragment fragment;

   public ConsentResultListener(ShareLocationFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle bundle) {
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            String consentResult = bundle.getString("consentResultKey");
            if (consentResult != null) {
               // string switch on the consent result
               int hash = consentResult.hashCode();
               ShareLocationFragment target;
               // The hash is only a quick filter and equals confirms the string, so an unmatched
               // value or a missing key does nothing. DIRECT_CONSENT opens the duration dialog
               // only when consentParentConfirmResult is true, which defaults to false when
               // absent.
               if (hash != -201705215) {
                  if (hash == 546343332 && consentResult.equals("DIRECT_CONSENT") && bundle.getBoolean("consentParentConfirmResult", false)) {
                     target = this.fragment;
                     target.showDurationDialog();
                  }
               } else if (consentResult.equals("REMOTE_CONSENT")) {
                  target = this.fragment;
                  target.dismiss();
               }
            }
            break;
         default:
            // A null bundle still throws here, even though its contents are never read.
            Intrinsics.checkNotNullParameter(bundle, "<unused var>");
            ShareLocationFragment owner = this.fragment;
            String repDeviceId = owner.getViewModel().getRepDeviceId();
            if (repDeviceId != null && !kotlin.text.StringsKt.isBlank(repDeviceId)) {
               // When the child-account check is on and the fragment holds no alert dialog, the
               // check runs as a coroutine before sharing; otherwise sharing starts directly.
               if (owner.getViewModel().getCheckChildAccount().isEnabled() && owner.getAlertDialog() == null) {
                  kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> owner.checkAndStartShare(continuation));
               } else {
                  owner.startShare();
               }

               return;
            }

            // With no usable rep device id (null or blank, such as "  "), nothing starts and the
            // buttons are made clickable again.
            owner.setButtonsClickable(true);
      }
   }
}
