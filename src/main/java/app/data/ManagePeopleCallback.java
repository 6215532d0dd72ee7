/*
 * Is the Function1 the transaction runner calls with a connection, dispatching on operation over
 * the captured NoticeEntity array and NoticeDao_Impl. Code 0 goes to updateAllLambda, 1 to
 * insertNoticesLambda, and any other value to deleteNoticesLambda.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import app.entity.NoticeEntity;

public final class ManagePeopleCallback implements Function1 {
    public final int operation;
    public final NoticeDao_Impl dao;
    public final NoticeEntity[] managePeopleArray;

    public ManagePeopleCallback(NoticeDao_Impl noticeDao_Impl, NoticeEntity[] noticeEntityArr, int i) {
        this.operation = i;
        this.dao = noticeDao_Impl;
        this.managePeopleArray = noticeEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                return NoticeDao_Impl.updateAllLambda(this.dao, this.managePeopleArray, (SQLiteConnection) obj);
            case 1:
                return NoticeDao_Impl.insertNoticesLambda(this.dao, this.managePeopleArray, (SQLiteConnection) obj);
            // Every code except 0 and 1 reaches this delete branch, unexpected values included.
            default:
                return NoticeDao_Impl.deleteNoticesLambda(this.dao, this.managePeopleArray, (SQLiteConnection) obj);
        }
    }
}
