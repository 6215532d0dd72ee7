package event

/**
 * A value handed to the UI once through LiveData: the first getContentIfNotHandled() returns it,
 * later calls return null, so a re-subscribing observer does not show it again.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    /** The value, whether handled or not. */
    fun peekContent(): T = content
}
