/*
 * Keeps released instances in an array used as a stack: release and push store at index size, and
 * acquire removes the newest entry, so the last instance released is the first reused. push adds
 * without the identity check and does nothing when full.
 */
package app.pool

import app.util.ObjectPoolApi

// Fixed-capacity pool of reusable instances.
open class ObjectPool : ObjectPoolApi {
    var size: Int = 0
    val items: Array<Any?>

    constructor(max: Int) {
        require(max > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(max)
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    open fun push(instance: PooledItem) {
        if (size < items.size) {
            items[this.size++] = instance
        }
    }

    /**
     * Scans the occupied slots by identity and throws IllegalStateException for a duplicate. When
     * the array is full it returns false and keeps nothing.
     */
    override fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                error("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[this.size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            --size
            val o = items[size] as Any
            items[size] = null
            return o
        }
        return null
    }
}
