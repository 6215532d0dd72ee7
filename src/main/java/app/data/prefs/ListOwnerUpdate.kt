/*
 * Translates a ListOwnerType into the ItemListOwner constant of the same name and stores it as the
 * list owner rather than the item list owner.
 */
package app.data.prefs

import com.samsung.android.app.find.core.model.type.ListOwnerType

internal suspend fun UserSettings.ListOwnerUpdate(type: ListOwnerType): UserSettings =
    toBuilder().setListOwner(
        when (type) {
            // The branches have no else, so each new ListOwnerType case needs a mapping here.
            ListOwnerType.MY -> ItemListOwner.MY
            ListOwnerType.FAMILY -> ItemListOwner.FAMILY
            ListOwnerType.OTHER -> ItemListOwner.OTHER
        }
    ).build()
