/*
 * Each computeNext call scans map.array forward from the last yielded index past null slots, and
 * finishes through done once the index reaches the array size.
 */
package util.arraymap

/** Iterates over the non-null slots of an [ArrayMapImpl]. */
internal class ArrayMapIterator<T>(private val map: ArrayMapImpl) : AbstractIterator<T>() {
    /**
     * Starting at -1 lets the first increment land on slot 0.
     */
    private var index = -1

    @Suppress("UNCHECKED_CAST")
    override fun computeNext() {
        do {
            index++
        } while (
            index < map.array.size &&
            map.array[index] == null
        )
        return when (index) {
            map.array.size -> done()
            else -> setNext(map.array[index] as T)
        }
    }
}
