/*
 * Room insert adapter that writes a LocalUserEntity into the users table. userId and displayName
 * are bound as text, and imageUri as text or NULL.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.LocalUserEntity;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class UserRowInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing, so the latest entity wins.
        return "INSERT OR REPLACE INTO `users` (`userId`,`displayName`,`imageUri`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        bind(resource, (LocalUserEntity) obj);
    }

    public void bind(SQLiteStatement resource, LocalUserEntity localUserEntity) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(localUserEntity, "entity");
        resource.bindText(1, localUserEntity.getUserId());
        resource.bindText(2, localUserEntity.getDisplayName());
        // Only imageUri is nullable here; a missing URI stores NULL.
        String imageUri = localUserEntity.getImageUri();
        if (imageUri == null) {
            resource.bindNull(3);
        } else {
            resource.bindText(3, imageUri);
        }
    }
}
