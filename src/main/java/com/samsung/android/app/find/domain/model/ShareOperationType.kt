/*
 * Lists the share operations, each with a numeric code and a name string equal to its constant
 * name.
 */
package com.samsung.android.app.find.domain.model

enum class ShareOperationType(val value: Int, val type: String) {
    START(0, "START"),
    STOP(1, "STOP"),
    ACCEPT(2, "ACCEPT"),
    FINISH(3, "FINISH"),
    UPDATE(4, "UPDATE"),
    EXPIRE(5, "EXPIRE"),
    EXPIRE_FROM(6, "EXPIRE_FROM"),
    EXPIRE_TO(7, "EXPIRE_TO");

    companion object {
        /**
         * The match on type is exact and case-sensitive, so "start" and null both return false.
         */
        fun isValidType(type: String?): Boolean {
            return entries.any { it.type == type }
        }
    }
}
