/*
 * Builds the user-key request body by nesting the three given strings inside an item wrapper.
 */
package com.samsung.android.app.find.core.network.model

object PutUserKeyBody {
    fun makeBody(
        privateKey: String,
        publicKey: String,
        iv: String,
    ): PutUserKeyBodyData {
        // Arguments are passed by position, so their order must match PutUserKeyItemData's
        // constructor.
        return PutUserKeyBodyData(
            item = PutUserKeyItemData(
                privateKey,
                publicKey,
                iv
            )
        )
    }
}
