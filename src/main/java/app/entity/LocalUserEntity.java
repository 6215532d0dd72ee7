/*
 * Holds one user's id, display name and optional image URI, with equality by value over all three.
 * userId and displayName are checked non-null at construction, while imageUri may be null, and
 * each method that reads it allows for that.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LocalUserEntity {
    private final String userId;
    private String displayName;
    private final String imageUri;

    public LocalUserEntity(String userId, String displayName, String imageUri) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.userId = userId;
        this.displayName = displayName;
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalUserEntity)) {
            return false;
        }
        LocalUserEntity localUserEntity = (LocalUserEntity) other;
        // Intrinsics.areEqual is null-safe, so two users whose imageUri are both null match on
        // that field.
        return Intrinsics.areEqual(this.userId, localUserEntity.userId) && Intrinsics.areEqual(this.displayName, localUserEntity.displayName) && Intrinsics.areEqual(this.imageUri, localUserEntity.imageUri);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getImageUri() {
        return this.imageUri;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        int hash = StringUtil.addHash(this.userId.hashCode() * 31, 31, this.displayName);
        String imageUri = this.imageUri;
        // A null imageUri adds 0 rather than calling hashCode on null. It is the last field, so it
        // is added without a further multiply by 31.
        return hash + (imageUri == null ? 0 : imageUri.hashCode());
    }

    @Override
    public String toString() {
        String userId = this.userId;
        String displayName = this.displayName;
        String imageUri = this.imageUri;
        StringBuilder builder = new StringBuilder("LocalUserEntity(userId=").append(userId).append(", displayName=").append(displayName).append(", imageUri=");
        return builder.append(imageUri).append(")").toString();
    }
}
