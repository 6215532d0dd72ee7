package app.e2ee

/**
 * What E2eeSetPinViewModel.checkKeyComplete reports about the two PIN entries: nothing to check
 * yet, the first or second PIN still missing, the two differ, or both match.
 */
enum class KeyCheckState {
    NOTHING,
    FIRST,
    SECOND,
    MISMATCH,
    CONFIRM,
}
