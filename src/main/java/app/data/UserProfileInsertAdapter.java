/*
 * Room insert adapter that stores a GroupUserEntity as one sa_users row. userId is always bound as
 * text, and each of the four profile fields is bound as NULL when absent.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.GroupUserEntity;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // With OR REPLACE, a conflicting existing row is removed and this one is written, so
        // saving again overwrites instead of failing.
        return "INSERT OR REPLACE INTO `sa_users` (`userId`,`familyName`,`givenName`,`imageUrl`,`age`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        bind(resource, (GroupUserEntity) obj);
    }

    /**
     * Positions 1 to 5 follow the column order in createQuery.
     */
    public void bind(SQLiteStatement resource, GroupUserEntity groupUserEntity) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(groupUserEntity, "entity");
        resource.bindText(1, groupUserEntity.getUserId());
        String familyName = groupUserEntity.getFamilyName();
        if (familyName == null) {
            resource.bindNull(2);
        } else {
            resource.bindText(2, familyName);
        }
        String givenName = groupUserEntity.getGivenName();
        if (givenName == null) {
            resource.bindNull(3);
        } else {
            resource.bindText(3, givenName);
        }
        String imageUrl = groupUserEntity.getImageUrl();
        if (imageUrl == null) {
            resource.bindNull(4);
        } else {
            resource.bindText(4, imageUrl);
        }
        // age is a nullable Integer. A null age binds NULL; otherwise the value is widened to
        // long, so 42 binds 42.
        Integer age = groupUserEntity.getAge();
        if (age == null) {
            resource.bindNull(5);
        } else {
            resource.bindLong(5, age.intValue());
        }
    }
}
