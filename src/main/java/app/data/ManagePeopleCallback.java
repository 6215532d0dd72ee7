package app.data;

import app.entity.NoticeEntity;

/**
 * Dispatches a notice array to one of three NoticeDao_Impl operations by code. 0 updates, 1
 * inserts, anything else deletes.
 */
public final class ManagePeopleCallback implements tc.b_2 {
    public final int operation;
    public final NoticeDao_Impl dao;
    public final NoticeEntity[] managePeopleArray;

    public ManagePeopleCallback(NoticeDao_Impl noticeDao_Impl, NoticeEntity[] noticeEntityArr, int i) {
        this.operation = i;
        this.dao = noticeDao_Impl;
        this.managePeopleArray = noticeEntityArr;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.operation) {
            case 0:
                return NoticeDao_Impl.updateNoticesLambda(this.dao, this.managePeopleArray, (d1.a) obj);
            case 1:
                return NoticeDao_Impl.insertNoticesLambda(this.dao, this.managePeopleArray, (d1.a) obj);
            // Unknown codes fall through to delete, so a wrong code removes rows instead of
            // failing.
            default:
                return NoticeDao_Impl.deleteNoticesLambda(this.dao, this.managePeopleArray, (d1.a) obj);
        }
    }
}
