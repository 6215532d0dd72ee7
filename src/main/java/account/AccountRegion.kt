@file:JvmName("AccountRegion")

package account

/**
 * The region check the view models ask before offering ObtaZo and the region-bound settings: whether
 * the account's country code (ISO3, as the account info last received says) is Korea or the USA.
 * The first commit ran it as one case of the R8 host PermissionDialogController around the manager.
 */
fun AccountManager2.isKoreaOrUsa(): Boolean {
    val countryCode = buildAccountInfo().countryCode
    return countryCode == "KOR" || countryCode == "USA"
}
