package app.notices

/**
 * State of the notices screen: [Loading] until the stored notices are read, then [Success] with
 * the list.
 */
interface NoticesUiState {
    /** The stored notices have not been read yet. */
    object Loading : NoticesUiState
}

/** The state the notices screen shows before the stored notices arrive. */
val initialUiState: NoticesUiState = NoticesUiState.Loading
