/*
 * Result status type; SmartTagResultSerializer casts the decoded resultCode element to it.
 */
package smarttag.data;

public enum ResultCode {
    SUCCESS,
    ERROR
}
