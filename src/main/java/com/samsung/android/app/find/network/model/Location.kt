package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the location of a place.
 *
 */
@Serializable
data class Location(
  val address: String = "",
  @SerialName("address_extended") val addressExtended: String = "",
  val locality: String = "",
  val dma: String = "",
  val region: String = "",
  val postcode: String = "",
  val country: String = "",
  @SerialName("admin_region") val adminRegion: String = "",
  @SerialName("post_town") val postTown: String = "",
  val neighborhood: List<String> = emptyList(),
  @SerialName("po_box") val poBox: String = "",
  @SerialName("cross_street") val crossStreet: String = "",
  @SerialName("census_block") val censusBlock: String = ""
)
