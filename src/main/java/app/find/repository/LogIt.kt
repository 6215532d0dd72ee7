package app.find.repository

import app.log.Logger2

/** Logs this message as an error of [tag]/[method], led by what was being done ([action]). */
fun String?.logIt(tag: String, method: String, action: String = "") {
    Logger2.logError(tag, method, action + this)
}
