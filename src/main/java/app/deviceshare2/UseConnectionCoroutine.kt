/*
 * Runs a block on a Room database connection through a ShareOperationSender built with the
 * computed transaction choice.
 */
package app.deviceshare2

import androidx.room.RoomDatabase
import app.sharing.ShareOperationSender

class UseConnectionCoroutine(
    private val database: RoomDatabase,
    private val useTransaction: Boolean,
    private val readOnly: Boolean,
    private val block: (Any?) -> Any?
) {
    suspend fun invoke(): Any? {
        // A transaction is used only when requested, and never when the database is in
        // compatibility mode and already inside a transaction.
        val useTransactionInternal = (!this.database.inCompatibilityMode() || !this.database.inTransaction()) && useTransaction
        val transactionRunner = ShareOperationSender(
            delegate = this.database,
            loadingDataState = null,
            block = block,
            useTransactionInternal = useTransactionInternal,
            readOnly = readOnly
        )
        return this.database.useConnection(readOnly, transactionRunner)
    }
}
