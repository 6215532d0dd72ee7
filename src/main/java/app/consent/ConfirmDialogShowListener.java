/*
 * Wires up the share-location confirmation dialog's buttons once the dialog is shown, and may open
 * the duration dialog straight away. The positive button launches the fragment's share check as a
 * coroutine and the negative button goes to the fragment's cancel handler. The positive button's
 * enabled state follows whether the view model is idle.
 */
package app.consent;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.find.dialog.DialogIdle;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogShowListener implements DialogInterface.OnShowListener {
   public final ShareLocationFragment fragment;
   public final AlertDialog dialog;
   public final Bundle args;

   public ConfirmDialogShowListener(ShareLocationFragment fragment, AlertDialog dialog, Bundle args) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.args = args;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      ShareLocationFragment subject = this.fragment;
      AlertDialog shownDialog = this.dialog;
      // -1 is the positive button. Setting the button's own click listener replaces the dialog's
      // default handler, so a press does not dismiss the dialog. The check runs in the fragment's
      // lifecycle scope and is cancelled with that scope.
      shownDialog.getButton(-1).setOnClickListener(v -> kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(subject), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> subject.checkAndStartShare(continuation)));
      // -2 is the negative button
      shownDialog.getButton(-2).setOnClickListener(v -> subject.onCancelClicked());
      // Positive is enabled only while no share request is in flight (the view model's state is idle).
      shownDialog.getButton(-1).setEnabled(Intrinsics.areEqual(subject.getViewModel().getUiState().getValue(), DialogIdle.INSTANCE));
      Bundle arguments = this.args;
      boolean parentsConfirm;
      // Missing arguments count as no parent confirmation.
      if (arguments != null) {
         parentsConfirm = arguments.getBoolean("isParentsConfirm");
      } else {
         parentsConfirm = false;
      }

      // The duration dialog opens on show only when the child-account check is enabled and the
      // arguments set isParentsConfirm.
      if (subject.getViewModel().getCheckChildAccount().isEnabled() && parentsConfirm) {
         subject.showDurationDialog();
      }
   }
}
