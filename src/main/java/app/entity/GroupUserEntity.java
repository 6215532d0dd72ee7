/*
 * Immutable value holder for one user in a group: a required user id plus an optional family name,
 * given name, image URL and age. equals, hashCode and toString all walk the five fields in the
 * same order. Two instances count as the same key in a map or set exactly when every field
 * matches.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import app.pool.StringUtil;

public final class GroupUserEntity {

    private final Integer age;
    private final String familyName;
    private final String givenName;
    private final String imageUrl;
    /**
     * The only field that cannot be null. The constructor rejects null here, which is why hashCode
     * can call userId.hashCode() without a guard.
     */
    private final String userId;

    public GroupUserEntity(String userId, String familyName, String givenName, String imageUrl, Integer age) {
        // Fails at once through Kotlin's Intrinsics if userId is null. The other four arguments
        // may be null and are stored as given.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.familyName = familyName;
        this.givenName = givenName;
        this.imageUrl = imageUrl;
        this.age = age;
    }

    /**
     * Compares field by field with the null-safe Intrinsics.areEqual, so two null family names
     * count as equal. It returns at the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUserEntity)) {
            return false;
        }
        GroupUserEntity groupUserEntity = (GroupUserEntity) obj;
        if (!Intrinsics.areEqual(this.userId, groupUserEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyName, groupUserEntity.familyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.givenName, groupUserEntity.givenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, groupUserEntity.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.age, groupUserEntity.age)) {
            return false;
        }
        return true;
    }

    public final Integer getAge() {
        return this.age;
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    public final String getGivenName() {
        return this.givenName;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Uses the usual 31-multiplier fold in equals order, with a null field counting as 0. For
     * example, userId "a" (hash 97) with every other field null gives 97*31*31*31*31 = 89581537,
     * and age 5 would make it 89581542. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int userIdHash = this.userId.hashCode() * 31;
        String familyName = this.familyName;
        int ageHash = 0;
        int familyHash = (userIdHash + (familyName == null ? 0 : familyName.hashCode())) * 31;
        String givenName = this.givenName;
        int givenHash = (familyHash + (givenName == null ? 0 : givenName.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int imageHash = (givenHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Integer age = this.age;
        if (age != null) {
            ageHash = age.hashCode();
        }
        return imageHash + ageHash;
    }

    /**
     * The text starts with the literal "SAGroupUserEntity(", not the class name. The given name,
     * the imageUrl label, the image URL and the age label go through
     * StringUtil.appendWithTrailingString before the age and ")" are appended.
     */
    @Override
    public String toString() {
        String userId = this.userId;
        String familyName = this.familyName;
        String givenName = this.givenName;
        String imageUrl = this.imageUrl;
        Integer age = this.age;
        StringBuilder builder = new StringBuilder("SAGroupUserEntity(userId=").append(userId).append(", familyName=").append(familyName).append(", givenName=");
        StringUtil.appendWithTrailingString(builder, givenName, ", imageUrl=", imageUrl, ", age=");
        return builder.append(age).append(")").toString();
    }
}
