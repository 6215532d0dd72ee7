package exceptions

import app.error.NearbyErrorCode
import app.exception.NearbyException

/** A nearby (tag) operation of the Find SDK's command chain failed with [code], for [cause] if given. */
class NearbyCoreException(code: NearbyErrorCode, message: String? = null, cause: Exception? = null) : NearbyException(code, message) {
    init {
        cause?.let { initCause(it) }
    }
}
