/*
 * Fetches an apps catalog for a country and language, finds the category whose internal name is
 * "Tracker", then fetches that category's apps and turns the matching setup apps into item catalog
 * models. Each step is a Result chained from the one before, and every failure is logged. A
 * failure thrown inside runCatching is swallowed. The first successful list is kept in memory and
 * returned on every later call, whatever country or language is passed then.
 */
package app.find.repository

import actions.ActionHolder
import app.log.Logger2
import com.samsung.android.app.find.core.model.items.ItemsCatalogModel
import com.samsung.android.app.find.core.network.model.AppsCatalog
import com.samsung.android.app.find.core.network.model.CatalogApps
import com.samsung.android.app.find.core.network.model.CatalogCategory

class CatalogRepositoryImpl(
    private val api: ActionHolder
) : catalog.CatalogRepository {
    /**
     * Holds an empty list until a fetch succeeds, so callers get this empty list whenever a fetch
     * fails.
     */
    private var cachedResult: Any = emptyList<Any>()
    /**
     * Set only together with cachedResult, after the whole chain succeeds; once true, the api is
     * never called again.
     */
    private var fetched: Boolean = false

    override suspend fun fetchCatalog(
        country: String,
        language: String
    ): Any {
        if (fetched) {
            return cachedResult
        }
        // A failure here is only logged, and the method then returns the current cache.
        api.getAppsCatalog(country, language)
            .onFailure {
                Logger2.warning(
                    "SmartThingsCatalogRepositoryImpl",
                    "getSmartThingsCatalog",
                    "getAppsCatalog() failed: $it"
                )
            }
            .onSuccess { appsCatalog: AppsCatalog ->
                // Any failure below leaves the cache untouched, so the next call retries.
                kotlin.runCatching {
                    Logger2.info("SmartThingsCatalogRepositoryImpl", "getSmartThingsCatalog", appsCatalog.toString())
                    var matchedCategoryId: String? = ""
                    var matchedIconUrl: String? = null

                    api.getAppCategory(
                        appsCatalog.categoriesUrl,
                        "Tracker"
                    )
                        .onFailure {
                            Logger2.warning(
                                "SmartThingsCatalogRepositoryImpl",
                                "getSmartThingsCatalog",
                                "getAppCategory() failed: $it"
                            )
                        }
                        .mapCatching { appCategory: CatalogCategory ->
                            Logger2.info(
                                "SmartThingsCatalogRepositoryImpl",
                                "getSmartThingsCatalog",
                                "category size:${appCategory.categories.size}"
                            )
                            // Only the first category with that internal name is used; if none
                            // matches, matchedCategoryId keeps its empty initial value and the
                            // check below throws.
                            appCategory.categories.firstOrNull { category ->
                                category.internalName == "Tracker"
                            }?.let { matched ->
                                Logger2.info(
                                    "SmartThingsCatalogRepositoryImpl",
                                    "getSmartThingsCatalog",
                                    "matched tag categoryId:${matched.categoryId}"
                                )
                                matchedCategoryId = matched.categoryId
                                matchedIconUrl = matched.iconUrl
                            }
                        }
                        .getOrThrow()
                    // Catches both cases, no matching category and a matched category whose id is
                    // null or empty, and stops before getApps is called.
                    if (matchedCategoryId.isNullOrEmpty()) {
                        throw Exception("error, no category found for (Tracker)")
                    }
                    val items = api.getApps(
                        appsCatalog.appsUrl,
                        matchedCategoryId
                    )
                        .onFailure {
                            Logger2.warning(
                                "SmartThingsCatalogRepositoryImpl",
                                "getSmartThingsCatalog",
                                "getApps() failed: $it"
                            )
                        }
                        .mapCatching { apps: CatalogApps ->
                            Logger2.info(
                                "SmartThingsCatalogRepositoryImpl",
                                "getSmartThingsCatalog",
                                "total apps size:${apps.apps.size}"
                            )
                            // An app is kept only if its appType is "setupApp", its countries list
                            // contains the language argument, and its nested setupApp has the
                            // expected type string. For example, an app with countries ["en"]
                            // passes the second filter when language is "en".
                            val result = apps.apps
                                .filter { it.appType == "setupApp" }
                                .filter { app ->
                                    app.countries.contains(language)
                                }
                                .filter { app ->
                                    app.setupApp?.type == "samsungBleV2"
                                }
                            Logger2.info(
                                "SmartThingsCatalogRepositoryImpl",
                                "getSmartThingsCatalog",
                                "matching apps size:${result.size}"
                            )
                            result
                        }
                        .getOrThrow()
                        .map {
                            // The display name comes from whichever localization the map's
                            // iterator yields first. An app with no localizations makes next()
                            // throw, which ends the whole fetch without caching anything. Every
                            // item carries the same category icon URL.
                            ItemsCatalogModel(
                                it.localizations.values.iterator().next().metadataDisplayName,
                                it.appMetadata?.appIconUrl,
                                matchedIconUrl,
                                it.setupApp?.mnid,
                                it.setupApp?.setupId
                            )
                        }
                    // Both assignments run only after every item has been built, so a partial list
                    // is never cached.
                    fetched = true
                    cachedResult = items
                }
            }
        return cachedResult
    }
}
