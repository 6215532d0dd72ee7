/*
 * Six bare backup categories with no fields or methods, so each is identified only by its name and
 * ordinal.
 */
package com.samsung.android.app.find.core.model.type

// Backup data categories
enum class BackupData {
    PREFERENCES,
    SETTINGS,
    HISTORY,
    HIDDEN,
    PEOPLE,
    REPDEVICE,
}
