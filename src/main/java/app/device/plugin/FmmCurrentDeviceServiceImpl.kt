package app.device.plugin

import android.content.Context
import android.net.Uri
import base.BaseFmmService
import com.samsung.android.fme.plugin.FmeSupportProxy as FmeServiceProxy
import app.log.Logger2 as Logger
import com.samsung.android.app.find.domain.model.OfflineOption as OfflineFindingOption

class FmmCurrentDeviceServiceImpl(connector: FmmConnectorImpl) : BaseFmmService(connector), FmmCurrentDeviceService {
    /**
     * Retrieves whether offline data of the current device is synced automatically.
     *
     * @return True if the setting is "Y", false otherwise, or null if the FMM info is unavailable.
     */
    suspend fun getAutoSyncOfflineSetting(): Boolean? = try {
        (connector as FmmConnectorImpl).getFmeSupport().getOrNull()?.let { (it as FmeServiceProxy).getFmeInfo() }?.let {
            // Only the exact value "Y" counts as enabled. Any other value or a missing key gives
            // false, not null.
            it.d["autoSyncOfflineSetting"] == "Y"
        } ?: run {
            Logger.e("FmmCurrentDeviceServiceImpl", "getAutoSyncOfflineSetting", "getFmmInfo is null")
            null
        }
    } catch (e: Exception) {
        Logger.e("FmmCurrentDeviceServiceImpl", "getAutoSyncOfflineSetting", "exception = $e")
        null
    }

    /**
     * Checks if the current device is allowed to be found.
     *
     * @return True if allowed, false otherwise, or null if the FMM info is unavailable.
     */
    suspend fun getCurrentDeviceAllowToBeFound(): Boolean? = try {
        (connector as FmmConnectorImpl).getFmeSupport().getOrNull()?.let { (it as FmeServiceProxy).getFmeInfo() }?.let {
            it.d["fmmOption"] == "on"
        } ?: run {
            Logger.e("FmmCurrentDeviceServiceImpl", "getCurrentDeviceAllowToBeFound", "getFmmInfo is null")
            null
        }
    } catch (e: Exception) {
        Logger.e("FmmCurrentDeviceServiceImpl", "getCurrentDeviceAllowToBeFound", "exception = $e")
        null
    }

    /**
     * Retrieves the offline finding option of the current device.
     *
     * @return [OfflineFindingOption] The current offline finding state, or null if the FMM info is unavailable.
     */
    override suspend fun getCurrentDeviceOfflineFinding(): OfflineFindingOption? = try {
            (connector as FmmConnectorImpl).getFmeSupport().getOrNull()?.let { (it as FmeServiceProxy).getFmeInfo() }?.let {
                // An unknown or missing offlineOption falls back to Off, so null is returned only
                // when FmmInfo itself cannot be obtained.
                when (it.d["offlineOption"] as String?) {
                    "off" -> OfflineFindingOption.Off
                    "e2e" -> OfflineFindingOption.E2e
                    "on" -> OfflineFindingOption.On
                    else -> OfflineFindingOption.Off
                }
            } ?: run {
                Logger.e("FmmCurrentDeviceServiceImpl", "getCurrentDeviceOfflineFinding", "getFmmInfo is null")
                null
            }
        } catch (e: Exception) {
            Logger.e("FmmCurrentDeviceServiceImpl", "getCurrentDeviceOfflineFinding", "exception = $e")
            null
    }

    override fun getFmmSupportInfo(context: Context): String {
        var retValue = ""

        val uri = Uri.parse("content://com.samsung.android.fmm/fmmsupport")
        // The selection binds the literal "this" as hashId. A null cursor or an empty result
        // leaves the empty string as the return value.
        context.contentResolver.query(uri, null, "hashId=?", arrayOf("this"), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first column of the first row is read, and a null cell becomes the
                // empty string.
                retValue = cursor.getString(0) ?: ""
            }
        }

        return retValue
    }

    /**
     * This device's hash id, the key the FMM app's provider gives its own row (the "this" row that
     * [getFmmSupportInfo] reads); "" when the provider or the column is absent.
     */
    fun getHashId(context: Context): String =
        context.contentResolver.query(Uri.parse("content://com.samsung.android.fmm/fmmsupport"), null, "hashId=?", arrayOf("this"), null)?.use { cursor ->
            val column = cursor.getColumnIndex("hashId")
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) ?: "" else ""
        } ?: ""
}
