package errors

import result.DecryptFailure
import result.DecryptResult

/** This error as the failed result of a Find SDK call. */
fun Throwable.toFailure(): DecryptResult<Nothing> = DecryptFailure(this)

/** The same, as the SDK's geolocation resource names it. */
fun <T> Throwable.toErrorModel(): DecryptResult<T> = DecryptFailure(this)
