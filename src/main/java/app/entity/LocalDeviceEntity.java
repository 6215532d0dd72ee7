/*
 * Holds one device record as thirteen strings plus an int of feature bits, all set once by the
 * constructor and exposed through getters. Every string is checked non-null on entry, so equals,
 * hashCode and toString read the fields with no null handling of their own. The masked constructor
 * lets callers leave out most arguments; they become empty strings or zero before it delegates to
 * the main constructor. equals and hashCode cover the same fourteen fields, so two records that
 * compare equal also hash alike.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDeviceEntity {
    private final String deviceId;
    private final String saDeviceId;
    private final String hashId;
    private final String ownerType;
    private final String userId;
    private final String modelId;
    private final String modelCode;
    private final String modelName;
    private final String brandName;
    private final String deviceType;
    private final String subType;
    private final String parentId;
    private final String regDate;
    /**
     * Falls back to 0 through the masked constructor. equals compares it with ==, and hashCode
     * adds Integer.hashCode of it, which is the value itself, so a value of 5 adds exactly 5.
     */
    private final int supportFeatures;

    public LocalDeviceEntity(String deviceId, String saDeviceId, String hashId, String ownerType, String userId, String modelId, String modelCode, String modelName, String brandName, String deviceType, String subType, String parentId, String regDate, int supportFeatures) {
        // The checks run before any field is assigned, so a null argument makes the constructor
        // fail before the object is built. supportFeatures is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(saDeviceId, "saDeviceId");
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        Intrinsics.checkNotNullParameter(ownerType, "ownerType");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        Intrinsics.checkNotNullParameter(modelCode, "modelCode");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(brandName, "brandName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(subType, "subType");
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(regDate, "regDate");
        this.deviceId = deviceId;
        this.saDeviceId = saDeviceId;
        this.hashId = hashId;
        this.ownerType = ownerType;
        this.userId = userId;
        this.modelId = modelId;
        this.modelCode = modelCode;
        this.modelName = modelName;
        this.brandName = brandName;
        this.deviceType = deviceType;
        this.subType = subType;
        this.parentId = parentId;
        this.regDate = regDate;
        this.supportFeatures = supportFeatures;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default value.
    public LocalDeviceEntity(String deviceId, String saDeviceId, String hashId, String ownerType, String userId, String modelId, String modelCode, String modelName, String brandName, String deviceType, String subType, String parentId, String regDate, int supportFeatures, int mask, DefaultConstructorMarker marker) {
        // Only bits 2, 4 and 32 through 8192 are read. Bits 1, 8 and 16 are ignored, so deviceId,
        // ownerType and userId always come from the caller and still face the null checks.
        // Example: mask 8194 (2 | 8192) passes saDeviceId as "" and supportFeatures as 0 and
        // leaves every other argument unchanged.
        this(deviceId, (mask & 2) != 0 ? "" : saDeviceId, (mask & 4) != 0 ? "" : hashId, ownerType, userId, (mask & 32) != 0 ? "" : modelId, (mask & 64) != 0 ? "" : modelCode, (mask & 128) != 0 ? "" : modelName, (mask & 256) != 0 ? "" : brandName, (mask & 512) != 0 ? "" : deviceType, (mask & 1024) != 0 ? "" : subType, (mask & 2048) != 0 ? "" : parentId, (mask & 4096) != 0 ? "" : regDate, (mask & 8192) == 0 ? supportFeatures : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type fails this test, and so does null, so the cast below only ever sees a
        // LocalDeviceEntity.
        if (!(obj instanceof LocalDeviceEntity)) {
            return false;
        }
        LocalDeviceEntity localDeviceEntity = (LocalDeviceEntity) obj;
        // Fields are compared in declaration order with short-circuit &&, so the first mismatch
        // ends the walk. The int uses ==, and the strings go through Intrinsics.areEqual, a
        // null-safe equals.
        return Intrinsics.areEqual(this.deviceId, localDeviceEntity.deviceId) && Intrinsics.areEqual(this.saDeviceId, localDeviceEntity.saDeviceId) && Intrinsics.areEqual(this.hashId, localDeviceEntity.hashId) && Intrinsics.areEqual(this.ownerType, localDeviceEntity.ownerType) && Intrinsics.areEqual(this.userId, localDeviceEntity.userId) && Intrinsics.areEqual(this.modelId, localDeviceEntity.modelId) && Intrinsics.areEqual(this.modelCode, localDeviceEntity.modelCode) && Intrinsics.areEqual(this.modelName, localDeviceEntity.modelName) && Intrinsics.areEqual(this.brandName, localDeviceEntity.brandName) && Intrinsics.areEqual(this.deviceType, localDeviceEntity.deviceType) && Intrinsics.areEqual(this.subType, localDeviceEntity.subType) && Intrinsics.areEqual(this.parentId, localDeviceEntity.parentId) && Intrinsics.areEqual(this.regDate, localDeviceEntity.regDate) && this.supportFeatures == localDeviceEntity.supportFeatures;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getHashId() {
        return this.hashId;
    }

    public final String getModelCode() {
        return this.modelCode;
    }

    public final String getModelId() {
        return this.modelId;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final String getOwnerType() {
        return this.ownerType;
    }

    public final String getParentId() {
        return this.parentId;
    }

    public final String getRegDate() {
        return this.regDate;
    }

    public final String getSaDeviceId() {
        return this.saDeviceId;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final int getSupportFeatures() {
        return this.supportFeatures;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Starts from deviceId's hash times 31 and folds the other twelve strings through
        // StringUtil.addHash in declaration order, each with multiplier 31. supportFeatures is
        // added last with no further multiply. These are exactly the fields equals compares, so a
        // new field has to be added to both methods in the same order.
        return Integer.hashCode(this.supportFeatures) + StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.deviceId.hashCode() * 31, 31, this.saDeviceId), 31, this.hashId), 31, this.ownerType), 31, this.userId), 31, this.modelId), 31, this.modelCode), 31, this.modelName), 31, this.brandName), 31, this.deviceType), 31, this.subType), 31, this.parentId), 31, this.regDate);
    }

    @Override
    public String toString() {
        String deviceId = this.deviceId;
        String saDeviceId = this.saDeviceId;
        String hashId = this.hashId;
        String ownerType = this.ownerType;
        String userId = this.userId;
        String modelId = this.modelId;
        String modelCode = this.modelCode;
        String modelName = this.modelName;
        String brandName = this.brandName;
        String deviceType = this.deviceType;
        String subType = this.subType;
        String parentId = this.parentId;
        String regDate = this.regDate;
        int supportFeatures = this.supportFeatures;
        // Lists all fourteen fields as name=value pairs in declaration order, unmasked, ending
        // with supportFeatures and a closing parenthesis.
        StringBuilder builder = new StringBuilder("LocalDeviceEntity(deviceId=").append(deviceId).append(", saDeviceId=").append(saDeviceId).append(", hashId=");
        builder.append(hashId).append(", ownerType=").append(ownerType).append(", userId=");
        builder.append(userId).append(", modelId=").append(modelId).append(", modelCode=");
        builder.append(modelCode).append(", modelName=").append(modelName).append(", brandName=");
        builder.append(brandName).append(", deviceType=").append(deviceType).append(", subType=");
        builder.append(subType).append(", parentId=").append(parentId).append(", regDate=");
        builder.append(regDate);
        builder.append(", supportFeatures=");
        builder.append(supportFeatures);
        builder.append(")");
        return builder.toString();
    }
}
