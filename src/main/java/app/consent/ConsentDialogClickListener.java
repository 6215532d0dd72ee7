/*
 * Handles presses in the fragment's consent dialogs, with the behaviour set by the kind fixed at
 * construction. Kind 0 starts the share if the view model has a rep device id, and otherwise opens
 * the set-rep-device dialog. Every other kind cancels, and the pressed button index is ignored.
 */
package app.consent;

import android.content.DialogInterface;


public final class ConsentDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final ShareLocationFragment fragment;

   public ConsentDialogClickListener(ShareLocationFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind) {
         case 0:
            ShareLocationFragment owner = this.fragment;
            String repDeviceId = owner.getViewModel().getRepDeviceId();
            boolean hasRepDevice = false;
            // A blank id such as "  " counts as missing, the same as null.
            if (repDeviceId != null && !kotlin.text.StringsKt.isBlank(repDeviceId)) {
               hasRepDevice = true;
            }

            if (hasRepDevice) {
               owner.startShare();
            } else {
               owner.showSetRepDeviceDialog();
            }
            break;
         default:
            this.fragment.onCancelClicked();
      }
   }
}
