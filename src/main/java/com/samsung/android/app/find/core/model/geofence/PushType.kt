package com.samsung.android.app.find.core.model.geofence

/**
 * Five constants giving a push's kind: request, delete, push, fail or send.
 */
enum class PushType {
    REQUEST,
    DELETE,
    PUSH,
    FAIL,
    SEND
}
