/*
 * Room insert adapter that writes one sa_user_role row per GroupUserRoleEntity. The roles list
 * becomes JSON text through the converter of the SAUserDao given at construction, so the adapter
 * depends on that DAO.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.GroupUserRoleEntity;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class UserRoleInsertAdapter extends EntityInsertAdapter {
    final SAUserDao dao;

    @Override
    public String createQuery() {
        // With OR REPLACE, a conflicting existing row is replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `sa_user_role` (`userId`,`groupId`,`userStatus`,`roles`) VALUES (?,?,?,?)";
    }

    public UserRoleInsertAdapter(SAUserDao localUserDao_SA) {
        this.dao = localUserDao_SA;
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        bind(resource, (GroupUserRoleEntity) obj);
    }

    public void bind(SQLiteStatement resource, GroupUserRoleEntity groupUserRoleEntity) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(groupUserRoleEntity, "entity");
        resource.bindText(1, groupUserRoleEntity.getUserId());
        resource.bindText(2, groupUserRoleEntity.getGroupId());
        resource.bindText(3, groupUserRoleEntity.getUserStatus());
        // A null JSON result from the converter is stored as SQL NULL in the roles column.
        String listToJson = this.dao.__converter().listToJson(groupUserRoleEntity.getRoles());
        if (listToJson == null) {
            resource.bindNull(4);
        } else {
            resource.bindText(4, listToJson);
        }
    }
}
