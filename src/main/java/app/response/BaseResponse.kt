package app.response

/**
 * Result of a server call as the view models hold it: a payload, an error, or nothing yet.
 */
sealed class BaseResponse<out T> {
    data class Success<out T>(val data: T?) : BaseResponse<T>()

    data class Error(val code: String?, val message: String?) : BaseResponse<Nothing>()
}

/** No response yet (the state before a fetch finishes). */
object Empty : BaseResponse<Nothing>()
