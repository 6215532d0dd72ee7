/*
 * Produces settings with the pending entry for contentId removed, via a builder copy.
 */
package app.data.prefs

class ConsentPendingDataRemover(private val contentId: String) {
    fun remove(userSettings: UserSettings): UserSettings {
        return userSettings.toBuilder().removeWeltaTroPendingData(contentId).build()
    }
}
