package app.location3

/** A location request that ended because its coroutine was cancelled, not because of an error. */
object VersionCheckCancelled : LocationException() {
    private fun readResolve(): Any = VersionCheckCancelled
    override val message: String get() = "Cancelled"
}
