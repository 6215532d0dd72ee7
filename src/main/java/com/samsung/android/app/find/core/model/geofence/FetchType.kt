/*
 * Three fetch modes; they match CallType except that ALL takes the place of PUSH.
 */
package com.samsung.android.app.find.core.model.geofence

enum class FetchType {
    REQUEST,
    SEND,
    ALL
}
