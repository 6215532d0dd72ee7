package app.location3

/**
 * A location request that failed for a reason the location service gave (its message), or for an
 * unknown one.
 */
class VersionCheckError(override val message: String) : LocationException()
