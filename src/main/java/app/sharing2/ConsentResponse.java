package app.sharing2;

/**
 * The answer this device sends back for a remote-consent request it received: approved, denied, or an error when the
 * request is not answered (yet) or unknown. Order as the consent receiver's switch reads it.
 */
public enum ConsentResponse {
    APPROVED,
    DENIED,
    ERROR
}
