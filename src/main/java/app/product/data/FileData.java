/*
 * Immutable holder for a downloadable file's metadata, where every field may be null. equals and
 * hashCode both walk all five fields in the same order, so equal instances hash alike and can
 * serve as map keys, and toString prints every field.
 */
package app.product.data;

import kotlin.jvm.internal.Intrinsics;

public final class FileData {
    public final String downloadApi;
    public final Long size;
    public final Integer revision;
    public final String extension;
    public final String mimeType;

    /**
     * Parameters run downloadApi, extension, mimeType, size, revision, which differs from the
     * field declaration order, and equals, hashCode and toString follow this parameter order.
     */
    public FileData(String downloadApi, String extension, String mimeType, Long size, Integer revision) {
        this.downloadApi = downloadApi;
        this.extension = extension;
        this.mimeType = mimeType;
        this.size = size;
        this.revision = revision;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileData)) {
            return false;
        }
        FileData other = (FileData) o;
        // Intrinsics.areEqual is null-safe: two nulls are equal, and null against a non-null value
        // is not. The checks stop at the first mismatch.
        if (!Intrinsics.areEqual(this.downloadApi, other.downloadApi)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extension, other.extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) {
            return false;
        }
        // Boxed values are compared by equals, so two distinct Long objects holding the same
        // number are equal.
        if (!Intrinsics.areEqual(this.size, other.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revision, other.revision)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fold is h = (((a*31 + b)*31 + c)*31 + d)*31 + e, with 0 for each null field, and int
        // overflow wraps silently.
        int fieldHash;
        int lastHash = 0;
        String downloadApi = this.downloadApi;
        if (downloadApi == null) {
            fieldHash = 0;
        } else {
            fieldHash = downloadApi.hashCode();
        }
        int afterDownloadApi = fieldHash * 31;
        String extension = this.extension;
        if (extension == null) {
            fieldHash = 0;
        } else {
            fieldHash = extension.hashCode();
        }
        int withExtension = afterDownloadApi + fieldHash;
        int afterExtension = withExtension * 31;
        String mimeType = this.mimeType;
        if (mimeType == null) {
            fieldHash = 0;
        } else {
            fieldHash = mimeType.hashCode();
        }
        int afterMimeType = (afterExtension + fieldHash) * 31;
        Long size = this.size;
        if (size == null) {
            fieldHash = 0;
        } else {
            // Long.hashCode is (int)(v ^ (v >>> 32)), so a size below 2^31 hashes to itself.
            fieldHash = size.hashCode();
        }
        int withSize = afterMimeType + fieldHash;
        int afterSize = withSize * 31;
        // Integer.hashCode is the value itself, so with all other fields null a revision of 7
        // gives a hash of 7.
        Integer revision = this.revision;
        if (revision != null) {
            lastHash = revision.hashCode();
        }
        return afterSize + lastHash;
    }

    /**
     * String concatenation prints a null field as the text null.
     */
    public final String toString() {
        String withDownloadApi = "FileData(downloadApi=" + this.downloadApi;
        String withExtension = withDownloadApi + ", extension=" + this.extension;
        String withMimeType = withExtension + ", mimeType=" + this.mimeType;
        return withMimeType + ", size=" + this.size + ", revision=" + this.revision + ")";
    }

}
