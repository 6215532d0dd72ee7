/*
 * Lists operations with numeric codes 0 to 4 and labels equal to their names.
 */
package com.samsung.android.app.find.domain.model

enum class ObtaZoOperationType(val value: Int, val type: String) {
    REQUEST(0, "REQUEST"),
    CANCEL(1, "CANCEL"),
    ACCEPT(2, "ACCEPT"),
    REJECT(3, "REJECT"),
    FINISH(4, "FINISH")
}
