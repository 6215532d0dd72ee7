/*
 * Holds an image's type and name together with its FileData. equals and hashCode delegate to
 * FileData for the third field, so two images match only when their file metadata matches as well.
 */
package app.product.data;

import kotlin.jvm.internal.Intrinsics;

public final class ImageData {
    public final String name;
    public final String type;
    public final FileData fileInfo;

    /**
     * Type comes before name here, the reverse of the field declaration order.
     */
    public ImageData(String type, String name, FileData fileInfo) {
        this.type = type;
        this.name = name;
        this.fileInfo = fileInfo;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageData)) {
            return false;
        }
        ImageData other = (ImageData) o;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        // This delegates to FileData.equals, which compares all five of its fields.
        if (!Intrinsics.areEqual(this.fileInfo, other.fileInfo)) {
            return false;
        }
        return true;
    }

    /**
     * This uses the same 31-fold as FileData over type, name and fileInfo, giving (type*31 +
     * name)*31 + fileInfo with 0 for nulls, so all-null fields give 0.
     */
    public final int hashCode() {
        int fieldHash;
        int lastHash = 0;
        String type = this.type;
        if (type == null) {
            fieldHash = 0;
        } else {
            fieldHash = type.hashCode();
        }
        int afterType = fieldHash * 31;
        String name = this.name;
        if (name == null) {
            fieldHash = 0;
        } else {
            fieldHash = name.hashCode();
        }
        int afterName = (afterType + fieldHash) * 31;
        FileData fileInfo = this.fileInfo;
        if (fileInfo != null) {
            lastHash = fileInfo.hashCode();
        }
        return afterName + lastHash;
    }

    /**
     * StringBuilder.append(Object) writes null as null and otherwise calls FileData.toString, so
     * the file's full text is nested inside.
     */
    public final String toString() {
        String withType = "ImageData(type=" + this.type;
        String withName = withType + ", name=" + this.name;
        StringBuilder builder = new StringBuilder();
        builder.append(withName);
        builder.append(", fileInfo=");
        builder.append(this.fileInfo);
        builder.append(")");
        return builder.toString();
    }

}
