/*
 * Replaces the recent search places in UserSettings with the given list, clearing earlier entries
 * first.
 */
package app.data.prefs

class AddRecentSearchPlaces(private val places : List<String>) : suspend (UserSettings) -> UserSettings {
  override suspend operator fun invoke(settings: UserSettings): UserSettings { return settings.toBuilder().clearRecentSearchPlace()
      .addAllRecentSearchPlace(places).build() }
}
