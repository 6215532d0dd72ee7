package app.find.network

import account.SAManager
import app.find.items.DelegatingFlow
import app.util2.HelperUtils
import app.util.DeviceIdMasker
import token.DeviceIdState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

suspend fun TokenRefreshHolder.receiveAccessToken(): DeviceIdState {
    val account = this.accountManager as SAManager
    val state = DelegatingFlow(account.accountWrapper, 8).first() as DeviceIdState
    // The device id is masked before it is logged.
    HelperUtils.logPair("receiveAccessToken = ", DeviceIdMasker.mask(state.deviceId, false),
        "FindApiService", "intercept"
    )
    return state
}

suspend fun TokenRefreshHolder.refreshAccessToken(): DeviceIdState? {
    // 3000L is the time limit in milliseconds given to the token request.
    return withTimeout(3000L) { receiveAccessToken() }
}
