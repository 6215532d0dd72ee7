/*
 * Runs one of two collectors for MileBexSetFragment, chosen by kind. Kind 0 takes each LostMode
 * value, copies its email and phone number into the form, moves the cursor to the end, and selects
 * the spinner entry for the view model's current message. Kind 1 takes each LoadingState and, when
 * its value is a Boolean, either calls on into the fragment or shows a long snackbar. Each
 * emission gets its own instance, made by create, that holds the value in data.
 */
package app.milebex.viewer;

import app.finddevice.model.LostMode;
import app.attrs.SdkUtils;
import app.log.Logger2;
import app.permission.WindowUtils;
import app.ui.binding.BaseFormBinding;
import app.util.LoadingState;

import android.view.View;

import fc.Unit;

import jc.Continuation;

import kc.CoroutineSingletons;

import lc.SuspendLambda;

import tc.Function2;

import uc.Intrinsics;

public final class LostModeEventsLambda extends SuspendLambda implements Function2 {

    public final int kind;
    /**
     * The emitted value for this run; create sets it and invokeSuspend reads it once.
     */
    public Object data;

    public final MileBexSetFragment fragment;

    public LostModeEventsLambda(final MileBexSetFragment fragment, final Continuation continuation, final int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The copy keeps this instance's kind, so one collector never handles the other's value
        // type.
        switch (kind) {
            case 0: {
                final LostModeEventsLambda lodEventsLambda = new LostModeEventsLambda(this.fragment, continuation, 0);
                lodEventsLambda.data = o;
                return lodEventsLambda;
            }
            default: {
                final LostModeEventsLambda updateLambda = new LostModeEventsLambda(this.fragment, continuation, 1);
                updateLambda.data = o;
                return updateLambda;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                // Each call builds a fresh instance, so separate emissions never share data.
                return ((LostModeEventsLambda)this.create((LostMode)o, (Continuation)o2)).invokeSuspend(Unit.a);
            }
            default: {
                return ((LostModeEventsLambda)this.create((LoadingState)o, (Continuation)o2)).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        switch (kind) {
            case 0: {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes to SdkUtils.throwIfFailed before any work; nothing here
                // suspends, so the lambda finishes in this one call.
                SdkUtils.throwIfFailed(o);
                final LostMode lostMode = (LostMode)this.data;
                // A null LostMode leaves the form unchanged.
                if (lostMode != null) {
                    final Logger2 logger = Logger2.INSTANCE;
                    Logger2.debug("MileBexSetFragment", "observeEvents", "lostMessage (" + lostMode + ")");
                    final BaseFormBinding binding = this.fragment.binding;
                    Intrinsics.c(binding);
                    binding.emailInput.setText(lostMode.email);
                    final BaseFormBinding binding2 = this.fragment.binding;
                    Intrinsics.c(binding2);
                    // The phoneNumber value goes into the field named nameInput.
                    binding2.nameInput.setText(lostMode.phoneNumber);
                    final BaseFormBinding binding3 = this.fragment.binding;
                    Intrinsics.c(binding3);
                    final CharSequence text = binding3.nameInput.getText();
                    int length;
                    // Null text gives length 0, so the cursor goes to the start.
                    if (text != null) {
                        length = text.length();
                    }
                    else {
                        length = 0;
                    }
                    final BaseFormBinding binding4 = this.fragment.binding;
                    Intrinsics.c(binding4);
                    binding4.nameInput.setSelection(length);
                    // The message comes from the view model's current lostMessage, not from the
                    // emitted value; with no value or no message the HAS_BEEN_LOST key is used.
                    final LostMode lostMode2 = (LostMode)this.fragment.getViewModel().lostMessage.flow.getValue();
                    String s;
                    if (lostMode2 != null) {
                        s = lostMode2.message;
                    }
                    else {
                        s = null;
                    }
                    String s2;
                    if ((s2 = s) == null) {
                        s2 = "DREAM_SACP_BODY_THIS_SMARTTAG_HAS_BEEN_LOST";
                    }
                    // indexOf returns -1 when the key is absent from lostMessages; that -1 is
                    // stored and passed to setSelection.
                    this.fragment.selectedMessageIndex = this.fragment.lostMessages.indexOf(s2);
                    final BaseFormBinding binding5 = this.fragment.binding;
                    Intrinsics.c(binding5);
                    binding5.spinnerView.setSelection(this.fragment.selectedMessageIndex);
                }
                return Unit.a;
            }
            default: {
                final CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(o);
                final Boolean b = (Boolean)((LoadingState)this.data).value;
                // A null value does nothing; true and false pick the two branches below.
                if (b != null) {
                    if (b) {
                        this.fragment.Y().p().U();
                    }
                    else {
                        final View view = this.fragment.N;
                        // The snackbar text is a string resource looked up by its numeric id.
                        final String message = this.fragment.s(2131886276);
                        Intrinsics.e(message, "getString(...)");
                        WindowUtils.showLongSnackbar(view, message, null, 12);
                    }
                }
                return Unit.a;
            }
        }
    }
}
