package app.data;

import kotlinx.coroutines.flow.Flow;
import app.db.converter.PlainText;
import app.entity.UserIdMapEntity;

/**
 * The UserIdMapDaoImpl data access calls, as the database hands them out.
 */
public interface ShareDataDaoApi {
    Flow getUserId(final PlainText socialId);
    Flow getSocialId(final PlainText guid);
    void insert(final UserIdMapEntity userIdMap);
    void deleteUserIdMap(final PlainText guid);
    void deleteAllUserIdMap();
}
