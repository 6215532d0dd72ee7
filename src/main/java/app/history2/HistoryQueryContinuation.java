package app.history2;

import com.samsung.android.app.find.core.model.items.ItemHistoryModel;

import java.util.List;

public final class HistoryQueryContinuation extends lc.c_2 {
    public List eventList;
    public long timestamp;
    public ItemHistoryModel endModel;
    public Object result;
    public List historyList;
    public int state;
    public final ItemHistoryProcessor owner;
    public ItemHistoryModel startModel;
    public String deviceId;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells groupLocations it is resuming with the state saved in this frame.
        this.state |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; the real values come from the saved
        // fields.
        return this.owner.groupLocations((String) null, 0L, (List) null, this);
    }

    public HistoryQueryContinuation(ItemHistoryProcessor itemHistoryProcessor, lc.c_2 continuation) {
        super(continuation);
        this.owner = itemHistoryProcessor;
    }
}
