/*
 * Stores the suspended state of ItemHistoryRepositoryImpl.getHistoryWithAddresses. On resume it
 * calls that method again with itself, so it continues from label.
 */
package app.item;

import com.samsung.android.app.find.core.model.items.ItemHistoryModel;
import continuations.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class HistoryContinuation extends ContinuationImpl {
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;
    /**
     * The collections, iterator and current history model are kept here so a walk over history
     * models can continue after a suspension instead of starting over.
     */
    public Collection historyModels;
    public ItemHistoryModel historyModel;
    public Collection locations;
    public Iterator iterator;

    public HistoryContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getHistoryWithAddresses(null, 0L, this);
    }
}
