/*
 * Represents a metadata version as an array of numbers with a strictness flag, and decides whether
 * a version can be read given the version implied by a language setting. A static block derives
 * nextVersion from latestVersion, fixed here at 1.8.0, so nextVersion is 1.9.0. isCompatibleWith
 * compares only the major and minor numbers, and it lets non-strict versions reach one step beyond
 * the latest.
 */
package app.metadata;

import java.util.Arrays;

import binary.BinaryVersion;

import app.reflect2.Intrinsics;

public final class MetadataVersion extends BinaryVersion {
    public static final MetadataVersion latestVersion = new MetadataVersion(new int[]{1, 8, 0}, false);
    public static final MetadataVersion nextVersion;
    public final boolean isStrict;

    public MetadataVersion(int[] versionArray, boolean isStrict) {
        super(Arrays.copyOf(versionArray, versionArray.length));
        Intrinsics.checkNotNullParameter(versionArray, "versionArray");
        this.isStrict = isStrict;
    }

    public final boolean isCompatibleWith(MetadataVersion metadataVersionFromLanguageVersion) {
        Intrinsics.checkNotNullParameter(metadataVersionFromLanguageVersion, "metadataVersionFromLanguageVersion");
        BinaryVersion latest = latestVersion;
        int thisMajor = this.major;
        int thisMinor = this.minor;
        // A 2.0 version is accepted outright while the latest is 1.8, before any other check runs.
        boolean isSpecialVersion = (thisMajor == 2 && thisMinor == 0 && latest.major == 1 && latest.minor == 8);
        if (isSpecialVersion) {
            return true;
        }
        // Non-strict versions are checked against the next version
        BinaryVersion versionToCompare = this.isStrict ? latest : nextVersion;
        // When the limit is newer than the given version, the limit replaces it. For example, with
        // 1.7 given, a non-strict 1.9 passes because the bound rises to 1.9, while a strict 1.9
        // fails against the raised bound of 1.8.
        if (versionToCompare.major > metadataVersionFromLanguageVersion.major
                || (versionToCompare.major >= metadataVersionFromLanguageVersion.major
                    && versionToCompare.minor > metadataVersionFromLanguageVersion.minor)) {
            metadataVersionFromLanguageVersion = (MetadataVersion) versionToCompare;
        }
        // Version 1.0 and every 0.x are rejected, whatever the bound.
        if ((thisMajor == 1 && thisMinor == 0) || thisMajor == 0) {
            return false;
        }
        if (thisMajor > metadataVersionFromLanguageVersion.major
                || (thisMajor >= metadataVersionFromLanguageVersion.major && thisMinor > metadataVersionFromLanguageVersion.minor)) {
            return false;
        }
        return true;
    }

    static {
        int minor = latestVersion.minor;
        int major = latestVersion.major;
        BinaryVersion newVersion;
        // After 1.9 the next version moves to a new major, 2.0.0; otherwise only the minor number
        // rises.
        if (major == 1 && minor == 9) {
            newVersion = new MetadataVersion(new int[]{2, 0, 0}, false);
        } else {
            newVersion = new MetadataVersion(new int[]{major, minor + 1, 0}, false);
        }
        nextVersion = (MetadataVersion) newVersion;
        new MetadataVersion(new int[0], false);
    }
}
