/*
 * Receives a suspended computation's result and carries its coroutine context.
 */
package coroutines

public interface Continuation<in T> {    
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
