package app.obtazo.ui;

import android.view.View;

import app.attrs.SdkUtils;
import app.util2.HelperUtils;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Case 0 drives the red dot and its accessibility text. Any other index drives the add icon.
 */
public final class RedDotVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;
    public final SheetContentFragment fragment;
    public boolean redDotVisible;

    public RedDotVisibilityCoroutine(SheetContentFragment sheetContentFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.fragment = sheetContentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                ((RedDotVisibilityCoroutine) create((Boolean) obj, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RedDotVisibilityCoroutine) create((Boolean) obj, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                RedDotVisibilityCoroutine redDotVisibilityCoroutine = new RedDotVisibilityCoroutine(this.fragment, continuation, 0);
                // The emitted boolean is stored on the new instance, because invokeSuspend reads
                // it from the field.
                redDotVisibilityCoroutine.redDotVisible = ((Boolean) obj).booleanValue();
                return redDotVisibilityCoroutine;
            default:
                RedDotVisibilityCoroutine redDotVisibilityCoroutine2 = new RedDotVisibilityCoroutine(this.fragment, continuation, 1);
                redDotVisibilityCoroutine2.redDotVisible = ((Boolean) obj).booleanValue();
                return redDotVisibilityCoroutine2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // 8 is View.GONE and 0 is View.VISIBLE, so the view is removed from layout when it is
        // hidden.
        int i2 = 8;
        SheetContentFragment sheetContentFragment = this.fragment;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                boolean z2 = this.redDotVisible;
                kotlin.reflect.KProperty[] kPropertyArr = SheetContentFragment.delegatedProperties;
                View view = sheetContentFragment.getBinding8().redDot;
                Intrinsics.checkNotNullExpressionValue(view, "redDot");
                if (z2) {
                    i2 = 0;
                }
                view.setVisibility(i2);
                String string = sheetContentFragment.a0().getString(R.string.home_maps);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // When the dot shows, the unread-notifications text is appended after a comma, so
                // screen readers announce the new state.
                if (z2) {
                    string = HelperUtils.concatThreeStrings(string, ", ", sheetContentFragment.a0().getString(R.string.ahub_hub_unread_notifications));
                }
                sheetContentFragment.getBinding8().redDotButton.setContentDescription(string);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                boolean z3 = this.redDotVisible;
                kotlin.reflect.KProperty[] kPropertyArr2 = SheetContentFragment.delegatedProperties;
                if (sheetContentFragment.getCurrentType() == ListType.Items) {
                    View addIcon = sheetContentFragment.getBinding8().addIcon;
                    Intrinsics.checkNotNullExpressionValue(addIcon, "addIcon");
                    // The add icon shows only on the Items list, when the dialog view model has
                    // not hidden it and the flag is true. Otherwise it is GONE.
                    if (!((Boolean) sheetContentFragment.getDialogViewModel().addIconHidden.state.getValue()).booleanValue() && z3) {
                        i2 = 0;
                    }
                    addIcon.setVisibility(i2);
                }
                return unit;
        }
    }
}
