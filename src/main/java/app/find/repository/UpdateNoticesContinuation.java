/*
 * Calls NoticeRepositoryImpl.updateNotices with only this object once invokeSuspend records the
 * result and flags label; the ArrayList and List fields are not written here.
 */
package app.find.repository;

import java.util.ArrayList;
import java.util.List;

public final class UpdateNoticesContinuation extends lc.c_2 {
    public ArrayList entities;
    public int label;
    public List notices;
    public Object result;
    public final NoticeRepositoryImpl this$0;

    public UpdateNoticesContinuation(NoticeRepositoryImpl noticeRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = noticeRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateNotices(this);
    }
}
