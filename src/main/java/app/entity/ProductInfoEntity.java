/*
 * Describes a product model and its image: naming and spec strings, image type and name, a
 * download API string, file extension, MIME type, size, revision and path. Only modelCode is
 * required. The other fifteen fields can be null, and equals, hashCode and toString each treat
 * null as an ordinary value. equals and hashCode cover all sixteen fields in declaration order,
 * and toString prints all of them.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoEntity {
    /**
     * This is the only field that can't be null, so hashCode starts from its hash directly,
     * without a null test.
     */
    private final String modelCode;
    private final String pkiModelCode;
    private final String modelName;
    private final String color;
    private final String modifiedDate;
    private final String division;
    private final String keySpec;
    private final String marketingName;
    private final String imageType;
    private final String imageName;
    private final String downloadApi;
    private final String extension;
    private final String mimeType;
    /**
     * Boxed so that a missing size can be stored as null. equals goes through areEqual, so two
     * equal sizes match by value, not by reference.
     */
    private final Long size;
    private final Integer revision;
    private final String path;

    public ProductInfoEntity(String modelCode, String pkiModelCode, String modelName, String color, String modifiedDate, String division, String keySpec, String marketingName, String imageType, String imageName, String downloadApi, String extension, String mimeType, Long size, Integer revision, String path) {
        // Only modelCode causes a failure on null; every other argument is stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(modelCode, "modelCode");
        this.modelCode = modelCode;
        this.pkiModelCode = pkiModelCode;
        this.modelName = modelName;
        this.color = color;
        this.modifiedDate = modifiedDate;
        this.division = division;
        this.keySpec = keySpec;
        this.marketingName = marketingName;
        this.imageType = imageType;
        this.imageName = imageName;
        this.downloadApi = downloadApi;
        this.extension = extension;
        this.mimeType = mimeType;
        this.size = size;
        this.revision = revision;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductInfoEntity)) {
            return false;
        }
        ProductInfoEntity productInfoEntity = (ProductInfoEntity) other;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null against a
        // value counts as unequal. The boxed size and revision compare by value.
        return Intrinsics.areEqual(this.modelCode, productInfoEntity.modelCode) && Intrinsics.areEqual(this.pkiModelCode, productInfoEntity.pkiModelCode) && Intrinsics.areEqual(this.modelName, productInfoEntity.modelName) && Intrinsics.areEqual(this.color, productInfoEntity.color) && Intrinsics.areEqual(this.modifiedDate, productInfoEntity.modifiedDate) && Intrinsics.areEqual(this.division, productInfoEntity.division) && Intrinsics.areEqual(this.keySpec, productInfoEntity.keySpec) && Intrinsics.areEqual(this.marketingName, productInfoEntity.marketingName) && Intrinsics.areEqual(this.imageType, productInfoEntity.imageType) && Intrinsics.areEqual(this.imageName, productInfoEntity.imageName) && Intrinsics.areEqual(this.downloadApi, productInfoEntity.downloadApi) && Intrinsics.areEqual(this.extension, productInfoEntity.extension) && Intrinsics.areEqual(this.mimeType, productInfoEntity.mimeType) && Intrinsics.areEqual(this.size, productInfoEntity.size) && Intrinsics.areEqual(this.revision, productInfoEntity.revision) && Intrinsics.areEqual(this.path, productInfoEntity.path);
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDivision() {
        return this.division;
    }

    public final String getDownloadApi() {
        return this.downloadApi;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getImageType() {
        return this.imageType;
    }

    public final String getKeySpec() {
        return this.keySpec;
    }

    public final String getMarketingName() {
        return this.marketingName;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getModelCode() {
        return this.modelCode;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPkiModelCode() {
        return this.pkiModelCode;
    }

    public final Integer getRevision() {
        return this.revision;
    }

    public final Long getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: each step adds the field's hash, or 0 for null, then
        // multiplies by 31, and int overflow simply wraps around. Example: with every nullable
        // field null, the result is modelCode.hashCode() times 31 to the power 15, wrapped to an
        // int.
        int hash = this.modelCode.hashCode() * 31;
        String pkiModelCode = this.pkiModelCode;
        int hash2 = (hash + (pkiModelCode == null ? 0 : pkiModelCode.hashCode())) * 31;
        String modelName = this.modelName;
        int hash3 = (hash2 + (modelName == null ? 0 : modelName.hashCode())) * 31;
        String color = this.color;
        int hash4 = (hash3 + (color == null ? 0 : color.hashCode())) * 31;
        String modifiedDate = this.modifiedDate;
        int hash5 = (hash4 + (modifiedDate == null ? 0 : modifiedDate.hashCode())) * 31;
        String division = this.division;
        int hash6 = (hash5 + (division == null ? 0 : division.hashCode())) * 31;
        String keySpec = this.keySpec;
        int hash7 = (hash6 + (keySpec == null ? 0 : keySpec.hashCode())) * 31;
        String marketingName = this.marketingName;
        int hash8 = (hash7 + (marketingName == null ? 0 : marketingName.hashCode())) * 31;
        String imageType = this.imageType;
        int hash9 = (hash8 + (imageType == null ? 0 : imageType.hashCode())) * 31;
        String imageName = this.imageName;
        int hash10 = (hash9 + (imageName == null ? 0 : imageName.hashCode())) * 31;
        String downloadApi = this.downloadApi;
        int hash11 = (hash10 + (downloadApi == null ? 0 : downloadApi.hashCode())) * 31;
        String extension = this.extension;
        int hash12 = (hash11 + (extension == null ? 0 : extension.hashCode())) * 31;
        String mimeType = this.mimeType;
        int hash13 = (hash12 + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        Long size = this.size;
        // Long.hashCode XORs the upper and lower 32 bits, so a size of 5 contributes 5 before the
        // multiply.
        int hash14 = (hash13 + (size == null ? 0 : size.hashCode())) * 31;
        Integer revision = this.revision;
        // Integer.hashCode is the value itself, so a revision of 3 contributes 3 before the
        // multiply.
        int hash15 = (hash14 + (revision == null ? 0 : revision.hashCode())) * 31;
        String path = this.path;
        // path is the last field, so it is added without a further multiply by 31.
        return hash15 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
        String modelCode = this.modelCode;
        String pkiModelCode = this.pkiModelCode;
        String modelName = this.modelName;
        String color = this.color;
        String modifiedDate = this.modifiedDate;
        String division = this.division;
        String keySpec = this.keySpec;
        String marketingName = this.marketingName;
        String imageType = this.imageType;
        String imageName = this.imageName;
        String downloadApi = this.downloadApi;
        String extension = this.extension;
        String mimeType = this.mimeType;
        Long size = this.size;
        Integer revision = this.revision;
        String path = this.path;
        // StringBuilder.append prints a null field as the text null, so missing values appear as
        // name=null rather than being left out.
        StringBuilder builder = new StringBuilder("ProductInfoEntity(modelCode=").append(modelCode).append(", pkiModelCode=").append(pkiModelCode).append(", modelName=");
        builder.append(modelName).append(", color=").append(color).append(", modifiedDate=");
        builder.append(modifiedDate).append(", division=").append(division).append(", keySpec=");
        builder.append(keySpec).append(", marketingName=").append(marketingName).append(", imageType=");
        builder.append(imageType).append(", imageName=").append(imageName).append(", downloadApi=");
        builder.append(downloadApi).append(", extension=").append(extension).append(", mimeType=");
        builder.append(mimeType);
        builder.append(", size=");
        builder.append(size);
        builder.append(", revision=");
        builder.append(revision);
        builder.append(", path=");
        builder.append(path);
        builder.append(")");
        return builder.toString();
    }
}
