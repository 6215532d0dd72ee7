/*
 * Three outcomes of an update check, from no update to a critical one.
 */
package com.samsung.android.app.find.core.model.type

enum class GalaxyStoreResultType {
    NOT_UPDATE, UPDATE_AVAILABLE, CRITICAL_UPDATE
}
