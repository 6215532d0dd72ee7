/*
 * ItemHistoryEvent that adds an int code; toString renders both, so an event whose getTime is 5
 * with code 2 prints "time:5, code:2".
 */
package app.history2;

import com.samsung.android.app.find.core.model.items.ItemHistoryEvent;

public final class CodeHistoryEvent extends ItemHistoryEvent {
    public final int code;

    public CodeHistoryEvent(long j, int i) {
        super(j);
        this.code = i;
    }

    @Override
    public String toString() {
        return "time:" + getTime() + ", code:" + this.code;
    }
}
