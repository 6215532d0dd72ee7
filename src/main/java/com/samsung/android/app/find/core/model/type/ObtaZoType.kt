/*
 * Groups the family-share roles, error causes and operation result, and converts a list of
 * RoleType values into a role.
 */
package com.samsung.android.app.find.core.model.type

object ObtaZoType {
    enum class Who {
        GUARDIAN, CHILD, MEMBER
    }

    enum class Error {
        INFO_NOT_FOUND,
        INVALID_STATE,
        UNKNOWN_ERROR,
        OPERATION_FAILED,
    }

    /**
     * errorCause defaults to null, so a success is usually built with only the flag.
     */
    data class Result(val isSuccess: Boolean, val errorCause: Error? = null)

    /**
     * OWNER is checked before CHILD, so [CHILD, OWNER] gives GUARDIAN, and an empty list gives
     * MEMBER.
     */
    fun convertFromRoleTypes(rolesTypes: List<RoleType>): Who {
        if (rolesTypes.contains(RoleType.OWNER)) {
            return Who.GUARDIAN
        }
        if (rolesTypes.contains(RoleType.CHILD)) {
            return Who.CHILD
        }
        return Who.MEMBER
    }
}
