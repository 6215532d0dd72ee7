/*
 * Remote operations, each with a type string equal to its constant name, e.g. RING carries "RING".
 */
package com.samsung.android.app.find.core.model.type

enum class OperationType(val type: String) {
    CHECK_CONNECTION("CHECK_CONNECTION"),
    LOCATION("LOCATION"),
    RING("RING"),
    BEACON("BEACON"),
    LOCK("LOCK"),
    SEARCH("SEARCH")
}
