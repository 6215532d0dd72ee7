/*
 * Coroutine body that the viewer fragment runs for two kinds of emitted value, with $r8$classId
 * choosing the branch. Id 0 takes a LostMode and fills the email, phone and message fields of the
 * fragment's binding. Any other id takes a LoadingState holding a Boolean and either calls into
 * the fragment or shows a failure snackbar. create makes a fresh instance with the same fragment
 * and id and stores the emitted value in L$0. invoke then runs invokeSuspend at once and returns
 * Unit without suspending, so each emission is handled on its own instance.
 */
package app.milebex.viewer;

import app.R;
import app.attrs.SdkUtils;
import app.finddevice.model.LostMode;
import app.log.Logger2;
import app.permission.WindowUtils;
import app.ui.binding.BottomNavBaseBinding;
import app.util.LoadingState;

import android.view.View;

import fc.Unit;

import jc.Continuation;

import kc.CoroutineSingletons;

import lc.SuspendLambda;

import tc.Function2;

import uc.Intrinsics;

public final class ItemsLostObserver extends SuspendLambda implements Function2 {
    /**
     * Holds the value given to create, read back in invokeSuspend as a LostMode or a LoadingState
     * depending on the id.
     */
    public Object L$0;
    /**
     * 0 selects the LostMode body; every other value selects the LoadingState body, in create,
     * invoke and invokeSuspend alike.
     */
    public final int $r8$classId;
    public final MileBexViewerFragment this$0;

    public ItemsLostObserver(MileBexViewerFragment mileBexViewerFragment, Continuation continuation, int i) {
        // Arity 2 matches the two-argument invoke: the emitted value and the continuation.
        super(2, continuation);
        this.$r8$classId = i;
        this.this$0 = mileBexViewerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any id other than 0 becomes 1 in the new instance, which still selects the LoadingState
        // body.
        switch (this.$r8$classId) {
            case 0:
                ItemsLostObserver itemsLostObserver = new ItemsLostObserver(this.this$0, continuation, 0);
                itemsLostObserver.L$0 = obj;
                return itemsLostObserver;
            default:
                ItemsLostObserver itemsLostObserver2 = new ItemsLostObserver(this.this$0, continuation, 1);
                itemsLostObserver2.L$0 = obj;
                return itemsLostObserver2;
        }
    }

    @Override // tc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The cast accepts a null LostMode, which invokeSuspend handles as having no lost
                // mode.
                ItemsLostObserver itemsLostObserver = (ItemsLostObserver) create((LostMode) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is ignored because its bodies never suspend, so Unit
                // can be returned directly.
                itemsLostObserver.invokeSuspend(unit);
                return unit;
            default:
                ItemsLostObserver itemsLostObserver2 = (ItemsLostObserver) create((LoadingState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                itemsLostObserver2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Integer num = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.$r8$classId;
        MileBexViewerFragment mileBexViewerFragment = this.this$0;
        switch (i2) {
            case 0:
                // The resume value goes through SdkUtils.throwIfFailed before any UI work.
                SdkUtils.throwIfFailed(obj);
                LostMode lostMode = (LostMode) this.L$0;
                Logger2 logger2 = Logger2.INSTANCE;
                logger2.logDebug("MileBexViewerFragment", "observeEvents", "lostMessage (" + lostMode + ")");
                BottomNavBaseBinding bottomNavBaseBinding = mileBexViewerFragment.binding;
                // Each binding access re-reads the field and checks it, so a null binding throws
                // NullPointerException here.
                Intrinsics.checkNotNull(bottomNavBaseBinding);
                String str = null;
                // With no LostMode, both contact fields are given null text.
                bottomNavBaseBinding.nameInput.setText(lostMode != null ? lostMode.email : null);
                BottomNavBaseBinding bottomNavBaseBinding2 = mileBexViewerFragment.binding;
                Intrinsics.checkNotNull(bottomNavBaseBinding2);
                bottomNavBaseBinding2.input.setText(lostMode != null ? lostMode.phoneNumber : null);
                LostMode lostMode2 = (LostMode) this.L$0;
                if (lostMode2 != null) {
                    str = lostMode2.message;
                }
                if (str != null) {
                    // The keys do not follow resource order: the pet key yields
                    // items_lost_message02 and the important-item key yields items_lost_message03.
                    switch (str) {
                        case "DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME":
                            num = Integer.valueOf(R.string.items_lost_message01);
                            break;
                        case "DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK":
                            num = Integer.valueOf(R.string.items_lost_message03);
                            break;
                        case "DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME":
                            num = Integer.valueOf(R.string.items_lost_message02);
                            break;
                        case "DREAM_SACP_BODY_THIS_SMARTTAG_HAS_BEEN_LOST":
                            num = Integer.valueOf(R.string.items_lost_message04);
                            break;
                        default:
                            break;
                    }
                }
                // A null LostMode, a null message or an unknown key falls back to
                // items_lost_message04, the same text as the key ending in HAS_BEEN_LOST.
                if (num == null) {
                    BottomNavBaseBinding bottomNavBaseBinding3 = mileBexViewerFragment.binding;
                    Intrinsics.checkNotNull(bottomNavBaseBinding3);
                    bottomNavBaseBinding3.valueInput.setText(mileBexViewerFragment.getString(R.string.items_lost_message04));
                    break;
                } else {
                    int intValue = num.intValue();
                    BottomNavBaseBinding bottomNavBaseBinding4 = mileBexViewerFragment.binding;
                    Intrinsics.checkNotNull(bottomNavBaseBinding4);
                    bottomNavBaseBinding4.valueInput.setText(mileBexViewerFragment.getString(intValue));
                    break;
                }
            default:
                SdkUtils.throwIfFailed(obj);
                // Only the Boolean payload of the LoadingState is used; a null payload leads to no
                // action.
                Boolean bool = (Boolean) ((LoadingState) this.L$0).value;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        mileBexViewerFragment.Y().p().U();
                        break;
                    } else {
                        // False shows items_setting_register_done_failed as a long snackbar on the
                        // fragment's root view.
                        View view = mileBexViewerFragment.rootView;
                        String string = mileBexViewerFragment.getString(R.string.items_setting_register_done_failed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        WindowUtils.showLongSnackbar$default(view, string, null, 12);
                        break;
                    }
                }
                break;
        }
        // Both branches return Unit and never COROUTINE_SUSPENDED.
        return unit;
    }
}
