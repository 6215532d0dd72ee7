package app.find.dialog

/** The request has finished. */
object DialogDone : LocationSnapshot()
