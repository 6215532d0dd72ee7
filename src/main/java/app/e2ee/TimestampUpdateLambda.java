/*
 * A suspend lambda of one numeric timestamp updates a fragment when the timestamp arrives. Kind 0
 * treats the fragment as an E2eeSettingsFragment and writes the formatted date and time into the
 * empty-state text. Kind 1 treats it as a ShareLocationHost, logs the timestamp and posts an
 * ActionRunnable on its pager. invoke makes a new instance through create, which stores the
 * timestamp, then runs invokeSuspend on it directly and returns Unit.
 */
package app.e2ee;

import android.widget.TextView;

import app.attrs.SdkUtils;
import app.di3.ActionRunnable;
import app.find.ui2.BaseToolbarFragment;
import app.geofencing.ShareLocationHost;
import app.log.Logger2;
import app.permission.TimeUtil;
import app.ui.binding.ListLayoutBinding;
import app.ui.binding.MainContentBinding;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TimestampUpdateLambda extends SuspendLambda implements Function2 
{

    /**
     * create copies it with longValue, so an Integer or a Long both work, and a fractional Number
     * is truncated.
     */
    public long timestamp;

    public final int kind;

    /**
     * It is stored under the base type and cast back in each kind, so the fragment passed in must
     * match the kind or the casts throw ClassCastException.
     */
    public final BaseToolbarFragment fragment;

    public TimestampUpdateLambda(BaseToolbarFragment baseToolbarFragment, Continuation continuation, int i)
    {

        super(2, continuation);

		kind = i;

		this.fragment = baseToolbarFragment;
    }



    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
		switch (kind)
		{
			case 0:

        	// This cast checks when the copy is built that a kind 0 instance really holds an
        	// E2eeSettingsFragment.
        	TimestampUpdateLambda timestampupdatelambda = new TimestampUpdateLambda((E2eeSettingsFragment)fragment, continuation, 0);
        	timestampupdatelambda.timestamp = ((Number)obj).longValue();

				return timestampupdatelambda;

			default:

        	timestampupdatelambda = new TimestampUpdateLambda((ShareLocationHost)fragment, continuation, 1);
        	timestampupdatelambda.timestamp = ((Number)obj).longValue();

				return timestampupdatelambda;

		}
    }



    @Override
    public final Object invoke(Object obj, Object obj1)
    {

		switch (kind)
		{
			case 0:

        	// Long.valueOf turns any Number into a Long before create reads it back with
        	// longValue.
        	TimestampUpdateLambda timestampupdatelambda = (TimestampUpdateLambda)create(Long.valueOf(((Number)obj).longValue()), (Continuation)obj1);
        	Unit unit = (Unit)Unit.INSTANCE;
        	timestampupdatelambda.invokeSuspend(unit);

				return unit;

			default:

        	timestampupdatelambda = (TimestampUpdateLambda)create(Long.valueOf(((Number)obj).longValue()), (Continuation)obj1);
        	unit = (Unit)Unit.INSTANCE;
        	timestampupdatelambda.invokeSuspend(unit);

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

        	long l = timestamp;
        	ListLayoutBinding binding = ((E2eeSettingsFragment)fragment).binding;
        	// Throws NullPointerException if the binding is null when the timestamp arrives.
        	Intrinsics.checkNotNull(binding);

        	TextView textview = binding.emptyState.dateTimeText;
        	String s = TimeUtil.formatDateTime(((E2eeSettingsFragment)fragment).a0(), l);

        	textview.setText(s);

				return Unit.INSTANCE;

			default:

        	CoroutineSingletons coroutinesingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        	SdkUtils.throwIfFailed(obj);

        	long l1 = timestamp;

        	Logger2 logger2 = Logger2.INSTANCE;

        	// For a timestamp of 1700, the logged message is timestamp=1700.
        	String s1 = (new StringBuilder()).append("timestamp=").append(l1).toString();
        	Logger2.logInfo("GeofencingMainFragment", "handleDependentLayoutState", s1);
        	MainContentBinding mainbinding = ((ShareLocationHost)fragment).binding;
        	Intrinsics.checkNotNull(mainbinding);
        	// post queues the ActionRunnable, built with the host and 11, to run later on the
        	// pager's thread rather than inside this call.
        	mainbinding.mPager.post(new ActionRunnable(((ShareLocationHost)fragment), 11));

				return Unit.INSTANCE;		

		}
    }

}
