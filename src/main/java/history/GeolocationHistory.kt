package history

import com.samsung.android.sdk.find.internal.entity.TagGeolocation

/**
 * One page of a tag's location history as the server returns it; a null nextToken ends paging.
 */
data class GeolocationHistory(val tags: List<TagGeolocation>, val nextToken: String?)
