/*
 * Keeps the paused state of LostModeRepository.updateLostMode, which is one LostModeModel. A
 * resume records the incoming result, ORs the sign bit into label to mark a continuation, and
 * calls updateLostMode again with this object.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.lostmode.LostModeModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LostModeSuspendContinuation extends ContinuationImpl {
    public LostModeModel L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ LostModeRepository this$0;

    public LostModeSuspendContinuation(LostModeRepository lostModeRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = lostModeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLostMode(null, this);
    }
}
