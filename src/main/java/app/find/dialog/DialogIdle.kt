package app.find.dialog

/** No request has been made yet. */
object DialogIdle : LocationSnapshot()
