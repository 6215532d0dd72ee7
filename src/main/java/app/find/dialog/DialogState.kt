package app.find.dialog

/**
 * What a dialog's view model tells its dialog: nothing yet (Idle, Hidden), working (Loading,
 * Validating), ready for input (Ready), or done so the dialog closes (Changed).
 */
enum class DialogState {
    Idle,
    Hidden,
    Loading,
    Validating,
    Ready,
    Changed,
}
