/*
 * Five agreement states; any code that relies on ordinal() depends on this order.
 */
package smarttag.data;

public enum AgreementState {
    AGREED,
    NOT_AGREED,
    UNKNOWN,
    NOT_SUPPORTED,
    WAITING_CALLBACK
}
