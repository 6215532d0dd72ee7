/*
 * Reacts to fragment results for a ShareLocationHost. It checks the account state in the host's
 * view model, then either handles a pending result or reloads history with 1.
 */
package app.geofencing;

import android.os.Bundle;

public final class ResultListener implements androidx.fragment.app.FragmentResultListener {
   public final int kind;
   public final ShareLocationHost fragment;

   public ResultListener(ShareLocationHost fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onFragmentResult(String key, Bundle bundle) {

      switch(kind) {
         case 0: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "<unused var>");
            ShareUiState value = fragment.getViewModel().getAccountState().getValue();
            boolean busy = value.isBusy;
            // Kind 0: when not busy and done, the pending result is handled; when not busy and not
            // done, history reloads; while busy, nothing happens.
            if (!busy && value.isDone) {
               fragment.handlePendingResult();
            } else if (!busy) {
               fragment.getViewModel().loadHistory(1);
            }
            return;
         }

         default: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "result");
            // Other kinds ignore busy and reload history whenever the state is not done.
            if(!fragment.getViewModel().getAccountState().getValue().isDone) {
               fragment.getViewModel().loadHistory(1);
            }
            return;
         }
      }
   }
}
