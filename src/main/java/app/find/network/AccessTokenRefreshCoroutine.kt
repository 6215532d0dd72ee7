/*
 * Reads a DeviceIdState through the token holder's account wrapper and logs its device id only in
 * masked form. refreshAccessToken passes 3000L and that read to Od.C_2.G, and its result may be
 * null.
 */
package app.find.network

import account.SAManager
import app.find.items.DelegatingFlow
import app.util2.HelperUtils
import masking.DeviceIdMasker
import token.DeviceIdState

suspend fun TokenRefreshHolder.receiveAccessToken(): DeviceIdState {
    val account = this.accountManager as SAManager
    val state = Rd.Z_2.p(DelegatingFlow(account.accountWrapper, 8)) as DeviceIdState
    HelperUtils.logPair("receiveAccessToken = ", DeviceIdMasker.mask(state.deviceId, false),
        "FindApiService", "intercept"
    )
    return state
}

suspend fun TokenRefreshHolder.refreshAccessToken(): DeviceIdState? {
    return Od.C_2.G(3000L) { receiveAccessToken() }
}
