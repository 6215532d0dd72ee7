package outcome

/**
 * Outcome of a Find SDK resource call: the data on success, the cause on failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
