package exceptions

/**
 * A tag command's answer code (written from its callers, the SDK's command chain): 1 low battery,
 * 2 request not supported, 3 any other failure.
 */
class ErrorCodeException(val code: Int) : Exception("error code $code")
