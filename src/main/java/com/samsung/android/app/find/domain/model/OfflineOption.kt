/*
 * Enumerates three offline settings, in the ordinal order Off, On, E2e.
 */
package com.samsung.android.app.find.domain.model

enum class OfflineOption {
    Off, On, E2e
}
