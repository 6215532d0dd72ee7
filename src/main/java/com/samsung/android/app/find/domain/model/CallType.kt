/*
 * Lists the three call kinds: request, send and push.
 */
package com.samsung.android.app.find.domain.model

enum class CallType {
    REQUEST,
    SEND,
    PUSH,
}
