/*
 * Packs three unrelated two-argument callbacks behind one Function2, chosen by $r8$classId. Id 0
 * handles a tap on an item, id 1 starts a share operation for a push message, and any other id
 * starts a consent request from a guardian dialog button. f$0 and f$1 hold the captured values,
 * and their types depend on the id; each branch casts them, so a mismatched id and capture fails
 * with ClassCastException. Every branch returns Unit.
 */
package app.find.items;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;

import app.consent.ui.ConsentHolder;
import app.consent2.ActionForChildDialogViewModel;
import app.consent2.ConsentDialogCoroutine;
import app.consent2.GuardianConsentDialog;
import app.consent2.RequestState;
import app.find.uwb.TaskCoroutine;
import app.push.ShareOperationStartJob;
import app.push.SmpMessageHandler;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.push.SmpMessage;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public ActionHandler(int id, Object obj, Object obj2) {
        this.$r8$classId = id;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;

        switch (this.$r8$classId) {
            case 0 -> {
                Function1 itemClickListener = (Function1) this.f$0;

                ItemListViewModel this_displayAddressAndNavigate = (ItemListViewModel) this.f$1;
                ItemUiModel model = (ItemUiModel) obj;

                // If the Boolean argument is true, the model goes straight to itemClickListener.
                // If it is false, an ItemLocationCoroutine carrying the view model, model and
                // listener is passed to Od.C_2.u with a scope taken from the view model.
                if (((Boolean) obj2).booleanValue()) itemClickListener.invoke(model);
                else Od.C_2.u(androidx.lifecycle.a0_2.i(this_displayAddressAndNavigate), null, null, new ItemLocationCoroutine(this_displayAddressAndNavigate, model, itemClickListener, null, 1), 3);
            }
            case 1 -> {
                SmpMessage.SmpShareOperationMessage message = (SmpMessage.SmpShareOperationMessage) this.f$0;

                SmpMessageHandler handler = (SmpMessageHandler) this.f$1;
                // The message and handler were captured at construction; inviteId and fid arrive
                // as the two call arguments.
                String inviteId = (String) obj;

                String fid = (String) obj2;

                Wd.e_2 defaultDispatcher = Od.N_2.a;
                // All four values go into a ShareOperationStartJob, which is passed to Od.C_2.u
                // with a scope built from Wd.d_2.c.
                Od.C_2.u(Od.C_2.b(Wd.d_2.c), null, null, new ShareOperationStartJob(message, handler, inviteId, fid, null), 3);
            }
            default -> {
                GuardianConsentDialog this_setupConsentToolbar = (GuardianConsentDialog) this.f$0;
                String consentId = (String) this.f$1;

                DialogInterface dialog = (DialogInterface) obj;
                ConsentHolder holder = (ConsentHolder) obj2;
                // Both call arguments are only null-checked. The branch itself works from the
                // captured dialog and consentId.
                Intrinsics.checkNotNullParameter(dialog, "<unused var>");
                Intrinsics.checkNotNullParameter(holder, "<unused var>");

                this_setupConsentToolbar.m0(false);

                // Every consent button is disabled so no second request can start while this one
                // is pending.
                for (Map.Entry<String, View> entry : this_setupConsentToolbar.buttonViews.entrySet()) {
                    String consentId_ = entry.getKey();
                    View button = entry.getValue();

                    AppCompatButton buttonView = (AppCompatButton) button.findViewById(R.id.confirm_button);
                    View progressView = (SeslProgressBar) button.findViewById(R.id.progress_bar);

                    // The button whose key equals consentId shows its progress bar in place of its
                    // text and stays fully opaque. Every other button is dimmed to half opacity.
                    if (Intrinsics.areEqual(consentId_, consentId)) {
                        ((AppCompatButton) buttonView).setText("");
                        // 0 is View.VISIBLE.
                        progressView.setVisibility(0);
                        buttonView.setEnabled(false);
                        buttonView.setAlpha(1.0F);
                    } else {
                        buttonView.setEnabled(false);
                        buttonView.setAlpha(0.5F);
                    }
                }

                ActionForChildDialogViewModel vm_ = this_setupConsentToolbar.getViewModel();
                Rd.l0_2 stateFlow = vm_.stateFlow;

                Object curVal;
                boolean isRequested;
                // Re-reads the current state until stateFlow.i accepts the pair of the value just
                // read and its replacement. The replacement is a RequestState built from true and
                // the previously read isRequested.
                do {
                    curVal = stateFlow.getValue();
                    isRequested = ((RequestState) curVal).isRequested;
                } while (
                        !stateFlow.i(curVal, new RequestState(true, isRequested))
                );

                B0.a scope = androidx.lifecycle.a0_2.i(vm_);
                Wd.e_2 defaultDispatcher = Od.N_2.a;

                // Only after the state is updated is a TaskCoroutine, built with the view model
                // and 21, passed to Od.C_2.u with the view model's scope and Wd.d_2.c. A
                // ConsentDialogCoroutine follows with a scope from the dialog.
                Od.C_2.u(scope, Wd.d_2.c, null, new TaskCoroutine(vm_, null, 21), 2);

                Od.C_2.u(androidx.lifecycle.a0_2.g(this_setupConsentToolbar.u()), null, null, new ConsentDialogCoroutine(this_setupConsentToolbar, null, 0), 3);
            }
        }

        return unit;
    }
}
