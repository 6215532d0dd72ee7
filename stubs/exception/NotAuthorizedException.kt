package exception

/**
 * Stand-in for the NotAuthorizedException of the maker's mobile-service (OpenSession) SDK, which is not served.
 * Thrown by the SDK's session calls; here nothing throws it.
 */
class NotAuthorizedException(message: String? = null) : Exception(message)
