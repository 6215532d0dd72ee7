/*
 * Turns one item's stored state into values a list row can show. Location-derived fields are
 * getters that re-read location on each access and fall back to empty text, false or "0" when it
 * is null, while isValidLatLng is fixed once at construction. Being a data class, equality and
 * copy use only the constructor values; isLast, listState and fromUserName are mutable body state
 * outside that. toString passes name, userId and deviceId through mask(false).
 */
package com.samsung.android.app.find.domain.model.ui

import app.finddevice.model.BatteryLevel
import app.finddevice.model.FindLocation
import geo.hasValidLatLng
import com.samsung.android.app.find.domain.model.ItemObservableData
import app.util.mask

data class ItemUiModel(
    val deviceId : String,
    val name : String,
    val isMine: Boolean,
    val userId: String,
    val imagePath: String,
    val location: FindLocation?,
    val batteryLevel: BatteryLevel?=null,
    val batteryUpdated: Long?,
    val rechargeable:Boolean,
    val powerSavingMode:Boolean,
    val ring:Boolean,
    val led :Boolean,
    val hasFeature:Boolean,
    val connected:Boolean,
    val notifyMeWhenFound:Boolean,
    val e2eEncryption:Boolean,
    val favorite:Boolean,
    val order:Int,
    val shared : Boolean,
    val observableData: ItemObservableData,
    val createdTime:Long,
    val userOrder:Int,
    val orderUpdateTime:Long= 0,
) {
    val isValidLatLng: Boolean = location!=null && hasValidLatLng(location)
    var isLast = false
    /**
     * Each instance gets its own ItemListState with default row flags, and so does each copy.
     */
    val listState = ItemListState(
        deviceId,
        isHeader = false,
        isLast=false,
        roundedCorner = 0)
    val showBatteryActionBadge: Boolean
        get() {
        if (batteryLevel == BatteryLevel.VeryLow){
            val limitDate : Long = 7 * 24 * 60 * 60 * 1000
            val currentMillis : Long = System.currentTimeMillis()
            // Treats batteryUpdated as seconds. For example, an update three days ago gives
            // 259,200,000 ms, which is under the 604,800,000 ms limit, so the badge shows. A null
            // value becomes 0, which keeps the badge hidden.
            val updatedMillis : Long = batteryUpdated?.times(1000) ?: 0
            return (currentMillis - updatedMillis < limitDate)
        }
        return false
    }

    val showPlay:Boolean
        get() = !powerSavingMode && connected
    var fromUserName=""
    val address:String
        get()=location?.address ?:""

    val latitude:String?
        get()=location?.latitude

    val longitude:String?
        get()=location?.longitude

    val encrypted:Boolean
        get()=location?.encrypted ?: false

    val timestamp:String
        get() = location?.updatedTime?.toString()  ?: "0"

    override fun toString(): String {
        return "ItemUiModel(name=${name.mask(false)}, userId=${userId.mask(false)}, shared=$shared, deviceId=${deviceId.mask(false)}, " +
                "createdTime=$createdTime batteryLevel=$batteryLevel, connected=$connected, " +
                "ring=$ring, led=$led, psm=$powerSavingMode, order=$order," +
                " userOrder=$userOrder orderUpdateTime=$orderUpdateTime)"
    }
}
