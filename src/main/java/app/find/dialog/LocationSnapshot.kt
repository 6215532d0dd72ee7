package app.find.dialog

/**
 * The state a dialog's view model hands its dialog: DialogIdle before anything runs,
 * DialogChecking while a request is in flight, DialogDone when it has finished, DefaultSnapshot
 * when a screen resets its state, and ErrorState when the request failed.
 */
abstract class LocationSnapshot
