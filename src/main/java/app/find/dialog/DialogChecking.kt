package app.find.dialog

/** A request is in flight; the dialog keeps its buttons disabled. */
object DialogChecking : LocationSnapshot()
