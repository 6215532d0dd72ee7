package catalog

/**
 * The SmartThings catalog's trackers (CatalogRepositoryImpl): the setup apps of its "Tracker" category
 * for the Accept-Language header and country the items onboarding screen passes, as ItemsCatalogModel
 * entries (an empty list until a fetch has fully succeeded).
 */
interface CatalogRepository {
    suspend fun fetchCatalog(country: String, language: String): Any
}
