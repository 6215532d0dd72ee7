package com.samsung.android.app.find.core.model.type

/**
 * Roles that decide the family share role in ObtaZoType.
 */
enum class RoleType {
    OWNER,
    MEMBER,
    CHILD
}
