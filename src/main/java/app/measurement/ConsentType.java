/*
 * Four kinds of consent basis, plain or flexible consent and legitimate interest.
 */
package app.measurement;

public enum ConsentType {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;
}
