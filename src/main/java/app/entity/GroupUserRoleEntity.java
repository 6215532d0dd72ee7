/*
 * Immutable record tying a user id to a group id, a status string and a list of role names, all
 * four required. equals and hashCode cover every field, so the contents and order of the role list
 * are part of an entity's identity.
 */
package app.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import app.pool.StringUtil;

public final class GroupUserRoleEntity {

    private final String groupId;
    /**
     * Keeps the caller's list reference as is. If that list changes later, the results of equals
     * and hashCode for this object change with it.
     */
    private final List<String> roles;
    private final String userId;
    private final String userStatus;

    public GroupUserRoleEntity(String userId, String groupId, String userStatus, List<String> roles) {
        // Each argument is null-checked through Intrinsics before any field is set, so a null in
        // any position fails construction.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(userStatus, "userStatus");
        Intrinsics.checkNotNullParameter(roles, "roles");
        this.userId = userId;
        this.groupId = groupId;
        this.userStatus = userStatus;
        this.roles = roles;
    }

    /**
     * Roles are compared with List.equals, which is order-sensitive. For example,
     * ["admin","member"] and ["member","admin"] make two entities unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUserRoleEntity)) {
            return false;
        }
        GroupUserRoleEntity groupUserRoleEntity = (GroupUserRoleEntity) obj;
        if (!Intrinsics.areEqual(this.userId, groupUserRoleEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, groupUserRoleEntity.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userStatus, groupUserRoleEntity.userStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roles, groupUserRoleEntity.roles)) {
            return false;
        }
        return true;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final List<String> getRoles() {
        return this.roles;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserStatus() {
        return this.userStatus;
    }

    /**
     * Seeds with userId.hashCode() * 31 and folds in groupId and then userStatus through nested
     * StringUtil.combineHashString calls. The roles list hash is added last. No null guards are
     * needed because the constructor rejected nulls.
     */
    @Override
    public int hashCode() {
        return this.roles.hashCode() + StringUtil.combineHashString(StringUtil.combineHashString(this.userId.hashCode() * 31, 31, this.groupId), 31, this.userStatus);
    }

    /**
     * The text starts with "SAGroupUserRoleEntity(" and prints roles using the list's own
     * toString.
     */
    @Override
    public String toString() {
        String userId = this.userId;
        String groupId = this.groupId;
        String userStatus = this.userStatus;
        List<String> roles = this.roles;
        StringBuilder builder = new StringBuilder("SAGroupUserRoleEntity(userId=").append(userId).append(", groupId=").append(groupId).append(", userStatus=");
        builder.append(userStatus);
        builder.append(", roles=");
        builder.append(roles);
        builder.append(")");
        return builder.toString();
    }
}
