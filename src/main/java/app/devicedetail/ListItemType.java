package app.devicedetail;

/**
 * Result of checking a lost-mode lock PIN and its confirmation (PinEditViewModel.validatePin):
 * no error, too short, or the two entries differ.
 */
public enum ListItemType {
    NONE,
    PIN_LENGTH_AT_LEAST_4_ERROR,
    PIN_DONT_MATCH_ERROR
}
