/*
 * Holds one place record decoded from JSON by kotlinx.serialization. Nested types such as
 * Category, Location and Hours are held as fields, and snake_case keys are mapped to camelCase
 * properties through @SerialName.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and fsq_id lack defaults, so a payload missing either one fails to decode with a
 * serialization exception. Any other absent key takes its default, such as 0, false, an empty
 * string, an empty list or null. categories is the only nullable list, so an explicit JSON null is
 * accepted there, while the same null on chains or photos fails unless coerceInputValues is
 * enabled.
 */
@Serializable
data class PlaceResult(
    val id: String,
    @SerialName("fsq_id") val fsqId: String,
    val categories: List<Category>? = emptyList(),
    val chains: List<Chain> = emptyList(),
    val distance: Double = 0.0,
    val geocodes: Geocodes? = null,
    val link: String = "",
    val location: Location? = null,
    val name: String = "",
    @SerialName("related_places") val relatedPlaces: RelatedPlaces? = null,
    val timezone: String = "",
    val description: String = "",
    val tel: String = "",
    val fax: String = "",
    val email: String = "",
    val website: String = "",
    @SerialName("social_media") val socialMedia: SocialMedia? = null,
    val verified: Boolean = false,
    val hours: Hours? = null,
    @SerialName("hours_popular") val hoursPopular: List<Hour> = emptyList(),
    val rating: Double = 0.0,
    val stats: Stats? = null,
    val popularity: Double = 0.0,
    val price: Int = 0,
    val menu: String = "",
    @SerialName("date_closed") val dateClosed: String = "",
    val photos: List<Photo> = emptyList(),
    val tips: List<Tip> = emptyList(),
    val tastes: List<String> = emptyList(),
    val features: Features? = null,
    val score: Int = 0,
    @SerialName("nz_rating") val nzRating: Int = 0,
    @SerialName("nz_popularity") val nzPopularity: Int = 0,
    @SerialName("date_refreshed_diff") val dateRefreshedDiff: Int = 0,
    @SerialName("date_refreshed") val dateRefreshed: String = "",
    @SerialName("provenance_rating") val provenanceRating: Int = 0,
    @SerialName("closed_bucket") val closedBucket: String = "",
    @SerialName("venue_reality_bucket") val venueRealityBucket: String = "",
    @SerialName("text_score") val textScore: Int = 0,
)
