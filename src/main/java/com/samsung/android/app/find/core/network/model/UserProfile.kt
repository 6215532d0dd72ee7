/*
 * Plain data holder for two name strings, an image URL and an age.
 */
package com.samsung.android.app.find.core.network.model

data class UserProfile(
    val familyName: String,
    val givenName: String,
    val imageUrl: String,
    val age: Int
)
