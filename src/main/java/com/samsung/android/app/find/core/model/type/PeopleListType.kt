/*
 * People-list categories, with NONE for a person on no list.
 */
package com.samsung.android.app.find.core.model.type

enum class PeopleListType {
    FAMILY,
    RECEIVE_SHARE_WAITING,
    SEND_SHARE_WAITING,
    NONE
}
