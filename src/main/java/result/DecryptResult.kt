package result

/**
 * The app's own outcome type (written from its callers): a call either gives its value
 * ([DecryptSuccess]) or the error that stopped it ([DecryptFailure]).
 */
sealed class DecryptResult<out T> {

    val isSuccess: Boolean
        get() = this is DecryptSuccess

    fun exceptionOrNull(): Throwable? = (this as? DecryptFailure)?.error

    fun getOrNull(): T? = when (this) {
        is DecryptSuccess -> value
        is DecryptFailure -> null
    }

    fun getOrThrow(): T = when (this) {
        is DecryptSuccess -> value
        is DecryptFailure -> throw error
    }
}

data class DecryptSuccess<out T>(val value: T) : DecryptResult<T>()

data class DecryptFailure(val error: Throwable) : DecryptResult<Nothing>()

fun failureOf(error: Throwable): DecryptResult<Nothing> = DecryptFailure(error)

inline fun <T> DecryptResult<T>.onSuccess(action: (T) -> Unit): DecryptResult<T> {
    if (this is DecryptSuccess) action(value)
    return this
}

inline fun <T> DecryptResult<T>.onFailure(action: (Throwable) -> Unit): DecryptResult<T> {
    if (this is DecryptFailure) action(error)
    return this
}

inline fun <T, R> DecryptResult<T>.map(transform: (T) -> R): DecryptResult<R> = when (this) {
    is DecryptSuccess -> DecryptSuccess(transform(value))
    is DecryptFailure -> this
}

fun <T> DecryptResult<T>.getOrDefault(defaultValue: T): T = when (this) {
    is DecryptSuccess -> value
    is DecryptFailure -> defaultValue
}

/**
 * The result of [block]: its value, or its error as the app's error (a nearby failure as
 * [app.error.NearbyError], any other as [app.error.OtherError]).
 */
inline fun getResultOrFailure(block: () -> Any?): DecryptResult<Any?> = try {
    DecryptSuccess(block())
} catch (e: app.error.AppError) {
    DecryptFailure(e)
} catch (e: app.exception.NearbyException) {
    DecryptFailure(app.error.NearbyError(e))
} catch (e: Exception) {
    DecryptFailure(app.error.OtherError(e))
}
