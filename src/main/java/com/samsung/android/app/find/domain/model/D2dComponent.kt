/*
 * Describes one component's connection, status, battery, finding type and SCS link; toString
 * prints every field as given, with none passed through sec().
 */
package com.samsung.android.app.find.domain.model

data class D2dComponent(
    val connected: Boolean,
    val status: String,
    val battery: Int,
    val findingType: String,
    val isScsConnected: Boolean,
) {
    override fun toString(): String {
        return "D2dComponent(connected=$connected, status=$status, battery=$battery, findingType=$findingType, isScsConnected=$isScsConnected)"
    }
}
