package exception

/**
 * Stand-in for the ServiceException of the maker's mobile-service (OpenSession) SDK, which is not served.
 * Thrown by the SDK's session calls; here nothing throws it.
 */
class ServiceException(message: String? = null) : Exception(message)
