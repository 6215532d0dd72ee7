package exception

/**
 * Stand-in for the NotSupportedApiException of the maker's mobile-service (OpenSession) SDK, which is not served.
 * Thrown by the SDK's session calls; here nothing throws it.
 */
class NotSupportedApiException(message: String? = null) : Exception(message)
