/*
 * A suspend lambda of one Boolean argument applies a visibility flag to an E2eeSettingsFragment.
 * Kind 0 shows or hides the fragment's progress dialog, and kind 1 shows or hides the reset-PIN
 * layout in its binding. invoke builds a fresh instance through create, which copies the flag into
 * value, then runs invokeSuspend on it with Unit, so the work finishes within the call.
 */
package app.e2ee;

import android.view.View;

import app.attrs.SdkUtils;
import app.ui.binding.ListLayoutBinding;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PinLayoutVisibilityLambda extends SuspendLambda implements Function2 
{

    /**
     * Set only on the copy that create makes, never on the instance invoke is called on.
     */
    public boolean value;

    /**
     * 0 selects the progress dialog, and any other value selects the reset-PIN layout.
     */
    public final int kind;

    public final E2eeSettingsFragment fragment;

    public PinLayoutVisibilityLambda(E2eeSettingsFragment e2eesettingsfragment, Continuation continuation, int i)
    {
        // The arity 2 counts the Boolean argument plus the continuation.
        super(2, continuation);
		kind = i;
		this.fragment = e2eesettingsfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {

		switch (kind)
		{
			case 0:

        	// A new instance is made for each call because the flag lives in a field, so separate
        	// calls never share one value.
        	PinLayoutVisibilityLambda pinlayoutvisibilitylambda = new PinLayoutVisibilityLambda(fragment, continuation, 0);
        	pinlayoutvisibilitylambda.value = ((Boolean)obj).booleanValue();

				return pinlayoutvisibilitylambda;

			default:

        	pinlayoutvisibilitylambda = new PinLayoutVisibilityLambda(fragment, continuation, 1);
        	pinlayoutvisibilitylambda.value = ((Boolean)obj).booleanValue();

				return pinlayoutvisibilitylambda;

		}
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {

		switch (kind)
		{
			case 0:

        	// The argument is unboxed and boxed again, so a null Boolean throws
        	// NullPointerException before create runs.
        	PinLayoutVisibilityLambda pinlayoutvisibilitylambda = (PinLayoutVisibilityLambda)create(Boolean.valueOf(((Boolean)obj).booleanValue()), (Continuation)obj1);
        	Unit unit = (Unit)Unit.INSTANCE;
        	// The result of invokeSuspend is discarded, and invoke returns Unit.
        	pinlayoutvisibilitylambda.invokeSuspend(unit);

				return unit;

			default:

        	pinlayoutvisibilitylambda = (PinLayoutVisibilityLambda)create(Boolean.valueOf(((Boolean)obj).booleanValue()), (Continuation)obj1);
        	unit = (Unit)Unit.INSTANCE;
        	pinlayoutvisibilitylambda.invokeSuspend(unit);

				return unit;
		}
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
		switch (kind)
		{
			case 0:

        	CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        	SdkUtils.throwIfFailed(obj);

        	boolean flag = value;

        	// A missing progress dialog is skipped, so kind 0 has no effect until one is set.
        	if (fragment.progressDialog != null)
        	{

            	fragment.progressDialog.setDialogVisible(flag);
        	}

			return Unit.INSTANCE;

			default:
        	CoroutineSingletons coroutinesingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        	SdkUtils.throwIfFailed(obj);

        	flag = value;
        	ListLayoutBinding binding = fragment.binding;
        	// Kind 1 needs a binding; if it is null, this throws NullPointerException.
        	Intrinsics.checkNotNull(binding);

        	View resetPinLayout = binding.resetPinLayout;
        	Intrinsics.checkNotNullExpressionValue(resetPinLayout, "resetPinLayout");

        	if (flag)
        	{
           		// 0 is View.VISIBLE and 8 is View.GONE, so hiding the layout also frees the space
           		// it took.
           		resetPinLayout.setVisibility(0);

				return Unit.INSTANCE;

        	}   else   {

           		resetPinLayout.setVisibility(8);

				return Unit.INSTANCE;
        	}

		}

    }

}
