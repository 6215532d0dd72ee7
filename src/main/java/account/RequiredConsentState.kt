package account

/** Answer of the account service's required-consent check (SAManager.requestRequiredConsent). */
enum class RequiredConsentState {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED,
    /** A not-required answer younger than seven days was kept, so the service was not asked. */
    NOT_REQUIRED_CACHE,
    /** The installed account app's terms version is below 2.0 and cannot answer. */
    NOT_SUPPORTED_SA_TNC_VER,
}
