/*
 * Lists the states a card's status can take, including UNKNOWN.
 */
package com.samsung.android.app.find.core.model.lostmode

enum class CardStatus {
    UNKNOWN, PENDING, ACTIVE, SUSPENDED, EXPIRED
}
