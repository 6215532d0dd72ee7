/*
 * Holds a coroutine context as a left-leaning chain, where each node pairs one element with the
 * context to its left and the chain ends in a non-combined context. Lookup walks from the newest
 * element leftward, while fold visits the oldest element first.
 */
package coroutines

import java.io.Serializable

internal class CombinedContext(
        private val element: ContextElement,
        private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(left.fold(initial, operation), element)

    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        // If nothing was removed, the same instance is returned; if only this element is left, it
        // is returned without a wrapper.
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // The count starts at 2 for this element plus the non-combined tail, then adds one per
        // deeper node; an element over a node over a single element gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: ContextElement): Boolean =
            get(element.key) == element

    // Checks that every element of the given context is also present in this one.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as ContextElement)
            }
        }
    }

    /**
     * Sizes must match and every element must be found in the other context, so the order in which
     * elements were added does not matter.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
            "[" + fold("") { acc, element: ContextElement ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"
}
