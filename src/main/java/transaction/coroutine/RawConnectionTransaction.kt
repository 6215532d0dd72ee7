/*
 * Runs block by variant: 0 passes the receiver and yields Unit; others cast it to
 * RawConnectionAccessor and return block applied to b().
 */
package transaction.coroutine

import androidx.room.coroutines.RawConnectionAccessor

internal class RawConnectionTransaction(
    private val variant: Int,
    private val block: (Any?) -> Any?
) {

    suspend operator fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            block(receiver)
            Unit
        }
        else -> {
            val transactor = receiver as RawConnectionAccessor
            block(transactor.b())
        }
    }
}
