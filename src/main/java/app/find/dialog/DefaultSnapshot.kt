package app.find.dialog

/** The state a screen resets to once a request's result has been handled. */
object DefaultSnapshot : LocationSnapshot()
