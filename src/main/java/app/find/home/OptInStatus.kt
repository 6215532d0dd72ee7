package app.find.home

/**
 * Why the welcome screen could not go on after asking for the location opt-in: not known yet
 * (NOT_DEFINED), refused because the account is under a GDPR restriction (GDPR_RESTRICT), or the
 * opt-in could not be read (FAIL_TO_GET_OPT_IN).
 */
enum class OptInStatus {
    NOT_DEFINED,
    GDPR_RESTRICT,
    FAIL_TO_GET_OPT_IN,
}
