/*
 * Resumes HistoryRepositoryImpl.restoreData with a null first argument and this object; the
 * JSONObject and both iterators are public fields that this class never writes.
 */
package app.find.repository;

import java.util.Iterator;

import org.json.JSONObject;

public final class HistoryRestoreContinuation extends lc.c_2 {
    public JSONObject json;
    public Iterator iterator;
    public Iterator keys;
    public int label;
    public Object result;
    public final HistoryRepositoryImpl this$0;

    public HistoryRestoreContinuation(HistoryRepositoryImpl historyRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = historyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 4 turns into -2147483644.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreData(null, this);
    }
}
