package app.sharing2;

/**
 * State of a remote-consent request as the consent service reports it; status codes 0 to 4 map to these in order
 * (JaldaZaManager.checkWeltaTroState).
 */
public enum ConsentStatus {
    REQUESTED,
    ALLOWED,
    DENIED,
    DELETED,
    EXPIRED
}
