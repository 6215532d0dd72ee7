package errors

/** The Find server's answer holds no entity where the SDK expected one (a tag it no longer has). */
class InvalidResponseError(message: String) : Exception(message)
