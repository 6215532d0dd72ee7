/*
 * Five operations, each pairing an Int code from 0 to 4 with its name string.
 */
package com.samsung.android.app.find.core.model.share

enum class ObtaZoOperationType(val value: Int, val type: String) {
    REQUEST(0, "REQUEST"),
    CANCEL(1, "CANCEL"),
    ACCEPT(2, "ACCEPT"),
    REJECT(3, "REJECT"),
    FINISH(4, "FINISH")
}
