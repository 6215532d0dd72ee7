/*
 * Re-enters HistoryRepositoryImpl.handleLocationCheck after saving the resumed result and flagging
 * label; iterator, name, value, key and smpLocationCheck are not written here.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.push.SmpMessage;

import java.util.Iterator;

public final class HandleLocationCheckContinuation extends lc.c_2 {
    public Iterator iterator;
    public int label;
    public String name;
    public Object result;
    public SmpMessage.SmpLocationCheck smpLocationCheck;
    public final HistoryRepositoryImpl this$0;
    public String value;
    public String key;

    public HandleLocationCheckContinuation(HistoryRepositoryImpl historyRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = historyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The cast fixes the static type of the null, so the call binds to the handleLocationCheck
        // that takes an SmpLocationCheck even if other overloads share the name.
        return this.this$0.handleLocationCheck((SmpMessage.SmpLocationCheck) null, this);
    }
}
