/*
 * Lists bad-request codes, each constant pairing a code-like name with a readable description
 * string.
 */
package com.samsung.android.app.find.core.model.usecase

enum class BadRequestCode(val description: String) {
    FIND400N001("Bad request"),
    FIND400N101("Rep-device does not support feature"),
    FIND400N102("Their devices do not support feature"),
    FIND400N103("You are not sharing location"),
    FIND400N104("This device is not Rep-device"),
    FIND400N105("User do not set rep device")
}
