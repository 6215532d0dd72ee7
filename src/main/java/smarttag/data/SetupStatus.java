/*
 * Five setup statuses in ordinal order, with BINDABLE first and UNKNOWN last.
 */
package smarttag.data;

public enum SetupStatus {
    BINDABLE,
    NOT_INSTALLED,
    PACKAGE_INFO_IS_EMPTY,
    VERSION_IS_TOO_LOW,
    UNKNOWN
}
