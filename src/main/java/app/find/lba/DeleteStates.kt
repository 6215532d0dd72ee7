package app.find.lba

import state.CloseUtils

/** Nothing is being deleted (the screen's first state). Written from the callers of DeleteSafePlaceUiState. */
object DeleteReadyState : CloseUtils()

/** The selected places are being deleted (SafePlaceUiCollector shows the progress item then). */
object DeletingState : CloseUtils()

/** The delete is done: the screen leaves (SafePlaceUiCollector pops the back stack). */
object DeleteCompletedState : CloseUtils()
