/*
 * Three permission states, with GRANTED, NOT_GRANTED and UNKNOWN in that ordinal order.
 */
package smarttag.data;

public enum PermissionState {
    GRANTED,
    NOT_GRANTED,
    UNKNOWN
}
