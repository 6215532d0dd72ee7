/*
 * Holds a user's ID, display name and image URI in mutable fields; the display name may be left
 * out when constructing one.
 */
package com.samsung.android.app.find.core.model.people

data class PeopleModel (
    var userId: String,
    var displayName : String = "",
    var imageUri: String
)
