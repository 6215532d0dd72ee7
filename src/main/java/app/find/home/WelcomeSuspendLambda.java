/*
 * Two short coroutine bodies bound to a WelcomeFragment and chosen by classId. Id 0 navigates from
 * the welcome screen along action_welcomeFragment_to_tnCFragment; any other id shows a short toast
 * with the family_share_request_failed text. Neither body suspends: each checks the resume value
 * and returns Unit at once.
 */
package app.find.home;

import android.widget.Toast;

import com.samsung.android.app.find.ui.onboarding.WelcomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.samsung.android.app.find.R;

public final class WelcomeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    public final WelcomeFragment fragment;

    public WelcomeSuspendLambda(WelcomeFragment welcomeFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.fragment = welcomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new WelcomeSuspendLambda(this.fragment, continuation, 0);
            default:
                return new WelcomeSuspendLambda(this.fragment, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((WelcomeSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WelcomeSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so navigation only happens
                // on a normal resume.
                kotlin.ResultKt.throwOnFailure(obj);
                this.fragment.navigateWithAction(androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment), R.id.action_welcomeFragment_to_tnCFragment, null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.family_share_request_failed), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
