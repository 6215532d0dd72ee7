/*
 * Immutable record of thirteen strings, a long fileSize and an int fileRevision describing a model
 * and its image file. getFileName builds a file name from four of the fields. equals, hashCode and
 * toString all cover the same fifteen fields, so two records with equal fields behave as one key
 * in hashed collections.
 */
package app.pki2;

import app.pool.StringUtil;
import app.util2.HelperUtils;

public final class PkiData {
    public final String modelCode;
    public final String pkiModelCode;
    public final String modelName;
    public final String modifiedDate;
    public final String division;
    public final String color;
    public final String marketingName;
    public final String keySpec;
    public final String imageType;
    public final String imageName;
    public final String fileDownloadApi;
    public final String fileExtension;
    public final String fileMimeType;
    public final long fileSize;
    public final int fileRevision;

    /**
     * The argument order differs from the field order: fileSize and fileRevision come before
     * fileMimeType, so positional callers must follow this list.
     */
    public PkiData(String modelCode, String pkiModelCode, String modelName,
                   String modifiedDate, String division, String color, String marketingName,
                   String keySpec, String imageType, String imageName, String fileDownloadApi,
                   String fileExtension, long fileSize, int fileRevision, String fileMimeType) {
        this.modelCode = modelCode;
        this.pkiModelCode = pkiModelCode;
        this.modelName = modelName;
        this.modifiedDate = modifiedDate;
        this.division = division;
        this.color = color;
        this.marketingName = marketingName;
        this.keySpec = keySpec;
        this.imageType = imageType;
        this.imageName = imageName;
        this.fileDownloadApi = fileDownloadApi;
        this.fileExtension = fileExtension;
        this.fileMimeType = fileMimeType;
        this.fileSize = fileSize;
        this.fileRevision = fileRevision;
    }

    public final String getFileName() {
        // Returns empty text unless modelCode, imageType and fileExtension are non-empty and
        // fileRevision is not -1; a revision of 0 is accepted. Example: modelCode A1, imageType
        // FRONT, revision 3 and extension png give A1_FRONT_3.png.
        if (modelCode.length() != 0 && imageType.length() != 0 && fileRevision != -1 && fileExtension.length() != 0) {
            return modelCode + "_" + imageType + "_" + fileRevision + "." + fileExtension;
        }
        return "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PkiData)) {
            return false;
        }
        PkiData pkiData = (PkiData) other;
        // String fields compare through Intrinsics.areEqual, which accepts null on either side.
        // fileSize and fileRevision compare by value.
        return kotlin.jvm.internal.Intrinsics.areEqual(modelCode, pkiData.modelCode) && kotlin.jvm.internal.Intrinsics.areEqual(pkiModelCode, pkiData.pkiModelCode) && kotlin.jvm.internal.Intrinsics.areEqual(modelName, pkiData.modelName) && kotlin.jvm.internal.Intrinsics.areEqual(modifiedDate, pkiData.modifiedDate) && kotlin.jvm.internal.Intrinsics.areEqual(division, pkiData.division) && kotlin.jvm.internal.Intrinsics.areEqual(color, pkiData.color) && kotlin.jvm.internal.Intrinsics.areEqual(marketingName, pkiData.marketingName) && kotlin.jvm.internal.Intrinsics.areEqual(keySpec, pkiData.keySpec) && kotlin.jvm.internal.Intrinsics.areEqual(imageType, pkiData.imageType) && kotlin.jvm.internal.Intrinsics.areEqual(imageName, pkiData.imageName) && kotlin.jvm.internal.Intrinsics.areEqual(fileDownloadApi, pkiData.fileDownloadApi) && kotlin.jvm.internal.Intrinsics.areEqual(fileExtension, pkiData.fileExtension) && kotlin.jvm.internal.Intrinsics.areEqual(fileMimeType, pkiData.fileMimeType) && fileSize == pkiData.fileSize && fileRevision == pkiData.fileRevision;
    }

    @Override
    public int hashCode() {
        // Starts from modelCode's hash times 31. Each later string field is passed to combineHash
        // in declaration order with 31, then fileSize goes through combineHashLong, and
        // fileRevision's hash is added last. Any field added to equals must be added here too.
        return Integer.hashCode(fileRevision) + HelperUtils.combineHashLong(StringUtil.combineHash(StringUtil.combineHash(
                StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(
                StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(
                StringUtil.combineHash(StringUtil.combineHash(modelCode.hashCode() * 31, 31, pkiModelCode), 31,
                modelName), 31, modifiedDate), 31, division), 31, color), 31, marketingName), 31, keySpec), 31,
                imageType), 31, imageName), 31, fileDownloadApi), 31, fileExtension), 31, fileMimeType), 31, fileSize);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PkiData(modelCode=");
        sb.append(modelCode);
        sb.append(", pkiModelCode=");
        sb.append(pkiModelCode);
        sb.append(", modelName=");
        // Each appendPair call gets a value, the following label and its value, then the label
        // after that. The next call begins with the value whose label was just appended, which
        // keeps labels and values aligned.
        StringUtil.appendPair(sb, modelName, ", modifiedDate=", modifiedDate, ", division=");
        StringUtil.appendPair(sb, division, ", color=", color, ", marketingName=");
        StringUtil.appendPair(sb, marketingName, ", keySpec=", keySpec, ", imageType=");
        StringUtil.appendPair(sb, imageType, ", imageName=", imageName, ", fileDownloadApi=");
        StringUtil.appendPair(sb, fileDownloadApi, ", fileExtension=", fileExtension, ", fileMimeType=");
        // Appends fileMimeType, the fileSize label and fileSize, leaving only the fileRevision
        // label and value to add by hand.
        HelperUtils.appendWithTrailingLong(sb, fileMimeType, ", fileSize=", fileSize);
        sb.append(", fileRevision=");
        sb.append(fileRevision);
        sb.append(")");
        return sb.toString();
    }
}
