/*
 * Share operations, each with an integer code equal to its ordinal and a type string equal to its
 * name, plus a check on raw type strings.
 */
package com.samsung.android.app.find.core.model.type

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
         * The match is exact and case-sensitive, so "START" returns true, while "start" or null
         * return false.
         */
        fun isValidType(type: String?): Boolean {
            return entries.find { it.type == type } != null
        }
    }
}
