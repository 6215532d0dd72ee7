package app.data;

import app.entity.NoticeEntity;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

/**
 * The NoticeDao_Impl data access calls, as the database hands them out.
 */
public interface DatabaseMarker {
    void insertAll(NoticeEntity... notices);
    void updateAll(NoticeEntity... notices);
    void deleteAll(NoticeEntity... notices);
    void insert(NoticeEntity notice);
    Flow<List<NoticeEntity>> getNotices();
}
