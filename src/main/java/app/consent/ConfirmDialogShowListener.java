package app.consent;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.find.coroutine.DeferredProvider;
import app.find.dialog.FindService;
import app.ui.listener.ClickDispatcher;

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
      BackgroundTask positiveTask = new BackgroundTask(subject, null, 0);
      AlertDialog shownDialog = this.dialog;
      subject.setPositiveButtonAction(shownDialog, positiveTask);
      DeferredProvider negativeTask = new DeferredProvider(subject, null, 1);
      // -2 is the negative button
      shownDialog.c(-2).setOnClickListener(new ClickDispatcher(8, subject, negativeTask));
      // Positive is enabled only while the share state equals FindService.INSTANCE.
      subject.setPositiveButtonEnabled(Intrinsics.areEqual(subject.getViewModel().shareState.flow.getValue(), FindService.INSTANCE));
      Bundle arguments = this.args;
      boolean parentsConfirm;
      // With no arguments bundle the dialog behaves as though there is no parents-confirm request.
      if (arguments != null) {
         parentsConfirm = arguments.getBoolean("isParentsConfirm");
      } else {
         parentsConfirm = false;
      }

      // The duration dialog opens immediately only when parental consent is required and this is a
      // parents-confirm request.
      if (subject.getViewModel().parentalConsent.isRequired() && parentsConfirm) {
         subject.showDurationDialog();
      }
   }
}
