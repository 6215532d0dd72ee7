package catalog

import app.device2.DeviceInfo

/**
 * The country setting the SmartThings catalog is asked for when the SIM and the network name none
 * (LocaleUtil.getCurrentLocaleCodeForCatalog): the device's sales country (CSC country ISO code).
 */
class CatalogSettings {
    fun countryCode(): String = DeviceInfo.getCountryIsoCode() ?: ""
}
