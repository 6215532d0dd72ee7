/*
 * Runs a caller-supplied block against a Room SQLite connection, either directly or inside a
 * transaction. With immediate false no transaction is opened. Otherwise forced selects a DEFERRED
 * transaction with no invalidation tracker calls, while the non-forced path uses IMMEDIATE and
 * calls the tracker before and after the transaction.
 */
package app.sharing

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

class ShareOperationSender<R>(
    val connectionManager: RoomDatabase,
    val block: (SQLiteConnection) -> R,
    val immediate: Boolean,
    val forced: Boolean,
) {
    suspend operator fun invoke(transactor: Transactor): R {
        // Without a transaction the block runs directly on the raw connection.
        if (!immediate) {
            return block((transactor as RawConnectionAccessor).rawConnection)
        }
        // forced=true gives DEFERRED, and forced=false gives IMMEDIATE.
        val transactionType = if (forced) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
        if (!forced) {
            // The tracker is called only when no outer transaction is open, so a nested call does
            // not call it again.
            if (!transactor.inTransaction()) {
                val invalidationTracker = connectionManager.invalidationTracker
                invalidationTracker.c.f()
            }
        }
        val result = transactor.withTransaction(transactionType) {
            block((this as RawConnectionAccessor).rawConnection)
        }
        if (forced) {
            return result
        }
        // The same outermost-only check applies after the transaction returns.
        if (!transactor.inTransaction()) {
            val invalidationTracker = connectionManager.invalidationTracker
            invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
        }
        return result
    }
}
