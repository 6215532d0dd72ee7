/*
 * Value holder for a product's descriptive strings plus its ImageData. equals and hashCode walk
 * the nine fields in constructor order, so equal objects hash alike, and ImageData and its
 * FileData take part through their own equals and hashCode, which makes equality deep across all
 * three classes.
 */
package app.product.data;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ProductData {
    public final ImageData imageInfo;
    public final String division;
    public final String color;
    public final String keySpec;
    public final String modelCode;
    public final String pkiModelCode;
    public final String modelName;
    public final String marketingName;
    public final String modifiedDate;

    /**
     * Parameters run modelCode, pkiModelCode, modelName, modifiedDate, division, color,
     * marketingName, keySpec, imageInfo, unlike the field declaration order, and every method
     * below follows this parameter order.
     */
    public ProductData(String modelCode, String pkiModelCode, String modelName, String modifiedDate, String division, String color, String marketingName, String keySpec, ImageData imageInfo) {
        this.modelCode = modelCode;
        this.pkiModelCode = pkiModelCode;
        this.modelName = modelName;
        this.modifiedDate = modifiedDate;
        this.division = division;
        this.color = color;
        this.marketingName = marketingName;
        this.keySpec = keySpec;
        this.imageInfo = imageInfo;
    }

    /**
     * Fields are compared one at a time and the method returns false at the first mismatch;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductData)) {
            return false;
        }
        ProductData other = (ProductData) o;
        if (!Intrinsics.areEqual(this.modelCode, other.modelCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkiModelCode, other.pkiModelCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelName, other.modelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifiedDate, other.modifiedDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.division, other.division)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, other.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingName, other.marketingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keySpec, other.keySpec)) {
            return false;
        }
        // ImageData.equals in turn compares its FileData, so a difference in file size alone makes
        // two products unequal.
        if (!Intrinsics.areEqual(this.imageInfo, other.imageInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int fieldHash;
        int lastHash = 0;
        // modelCode is dereferenced directly, so hashCode requires a non-null modelCode even
        // though equals accepts null. Its hash times 31 goes to StringUtil.combineHash with 31 and
        // pkiModelCode, and the result stands for the first two fields in the fold.
        int codesHash = StringUtil.combineHash(this.modelCode.hashCode() * 31, 31, this.pkiModelCode);
        String modelName = this.modelName;
        if (modelName == null) {
            fieldHash = 0;
        } else {
            fieldHash = modelName.hashCode();
        }
        // Each step adds a field's hash, or 0 for null, and then multiplies by 31. With every
        // later field null the final result is codesHash × 31^6, wrapping on overflow.
        int afterModelName = (codesHash + fieldHash) * 31;
        String modifiedDate = this.modifiedDate;
        if (modifiedDate == null) {
            fieldHash = 0;
        } else {
            fieldHash = modifiedDate.hashCode();
        }
        int afterModifiedDate = (afterModelName + fieldHash) * 31;
        String division = this.division;
        if (division == null) {
            fieldHash = 0;
        } else {
            fieldHash = division.hashCode();
        }
        int afterDivision = (afterModifiedDate + fieldHash) * 31;
        String color = this.color;
        if (color == null) {
            fieldHash = 0;
        } else {
            fieldHash = color.hashCode();
        }
        int afterColor = (afterDivision + fieldHash) * 31;
        String marketingName = this.marketingName;
        if (marketingName == null) {
            fieldHash = 0;
        } else {
            fieldHash = marketingName.hashCode();
        }
        int afterMarketingName = (afterColor + fieldHash) * 31;
        String keySpec = this.keySpec;
        if (keySpec == null) {
            fieldHash = 0;
        } else {
            fieldHash = keySpec.hashCode();
        }
        int afterKeySpec = (afterMarketingName + fieldHash) * 31;
        ImageData imageInfo = this.imageInfo;
        if (imageInfo != null) {
            lastHash = imageInfo.hashCode();
        }
        // The last field, imageInfo, is added without a further multiply, which closes the fold.
        return afterKeySpec + lastHash;
    }

    public final String toString() {
        String withModelCode = "ProductData(modelCode=" + this.modelCode;
        String withPkiModelCode = withModelCode + ", pkiModelCode=" + this.pkiModelCode;
        String withModelName = withPkiModelCode + ", modelName=" + this.modelName;
        // Each step appends two fields, and the printed order matches the constructor.
        String withDivision = withModelName + ", modifiedDate=" + this.modifiedDate + ", division=" + this.division;
        String withMarketingName = withDivision + ", color=" + this.color + ", marketingName=" + this.marketingName;
        return withMarketingName + ", keySpec=" + this.keySpec + ", imageInfo=" + this.imageInfo + ")";
    }

}
