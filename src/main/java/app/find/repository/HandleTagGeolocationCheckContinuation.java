/*
 * Re-enters HistoryRepositoryImpl.handleTagGeolocationCheck with a null first argument and this
 * object once invokeSuspend stores the result and flags label.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.push.SmpMessage;

import app.entity.HistoryEntry;

import java.util.Iterator;

public final class HandleTagGeolocationCheckContinuation extends lc.c_2 {
    /**
     * entry, iterator, name and tagGeolocationCheck start as null and time starts as 0; none of
     * them is written in this class.
     */
    public HistoryEntry entry;
    public Iterator iterator;
    public int label;
    public String name;
    public Object result;
    public SmpMessage.TagGelocationCheck tagGeolocationCheck;
    public final HistoryRepositoryImpl this$0;
    public long time;

    public HandleTagGeolocationCheckContinuation(HistoryRepositoryImpl historyRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = historyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTagGeolocationCheck(null, this);
    }
}
