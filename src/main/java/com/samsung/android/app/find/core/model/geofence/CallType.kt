/*
 * Three constants naming the kind of geofence call; no behavior is attached.
 */
package com.samsung.android.app.find.core.model.geofence

enum class CallType {
    REQUEST,
    SEND,
    PUSH
}
