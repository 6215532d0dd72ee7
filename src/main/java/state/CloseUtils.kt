package state

/**
 * The delete state of the delete-safe-places screen (DeleteSafePlaceUiState.deleteState; the name is
 * R8's). Its values are app.find.lba.DeleteReadyState, DeletingState and DeleteCompletedState.
 * Absent from the tree; written from its callers.
 */
abstract class CloseUtils
