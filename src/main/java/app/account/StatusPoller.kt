package app.account

import account.AccountManager2
import account.SAManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class StatusPoller(
    private val statusSource: AccountManager2
) {
    /**
     * 주어진 타임아웃 이내에 유효한 deviceId를 폴링합니다.
     */
    suspend fun fetchStatusText(): String {
        // 만료되었거나 아직 획득하지 못했다면 토큰 요청

        // 1. AccountManager2를 SAManager로 변환
        val sa = statusSource as SAManager
        // 2. 현재 Flow의 deviceId와 토큰 상태 확인
        val state = sa.accountWrapper.value
        // An empty deviceId counts as not yet fetched; an expired token forces a refresh even when
        // an id is cached.
        val needsUpdate = state.userId.isEmpty() || sa.isTokenExpired

        if (needsUpdate) {
            // 3. 문제가 있다면 계정 정보 요청 (비동기)
            sa.launchSAInfoRequest()

            // 4. 최대 5초 대기
            withTimeoutOrNull(5000L) {
                // first finishes only when both checks pass; withTimeoutOrNull then cancels the
                // wait after 5000 ms.
                sa.accountWrapper.first {
                    it.userId.isNotEmpty() && !sa.isTokenExpired
                }
            }
        }

        // 5. 현재 deviceId 반환
        return sa.accountWrapper.value.userId
    }
}
