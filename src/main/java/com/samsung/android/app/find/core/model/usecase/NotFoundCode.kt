/*
 * Lists not-found codes, each with a readable description.
 */
package com.samsung.android.app.find.core.model.usecase

enum class NotFoundCode(val description: String) {
    FIND404N001("Not found")
}
