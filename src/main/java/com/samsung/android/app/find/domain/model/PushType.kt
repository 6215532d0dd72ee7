/*
 * Four push categories, whose ordinals follow their declaration order.
 */
package com.samsung.android.app.find.domain.model

enum class PushType {
    REQUEST,
    DELETE,
    PUSH,
    FAIL
}
