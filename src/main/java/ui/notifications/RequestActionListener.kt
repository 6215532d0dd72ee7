/*
 * Handles a tap on a request row's accept or reject button. If there is no active network, it
 * opens NoNetworkDialog and does nothing else. Accepting a "share" row, or rejecting any row, runs
 * in viewModelScope on the IO dispatcher. It marks the user's action pending in the view model so
 * the row shows progress, performs the request, then clears the mark; for "share" rows it also
 * publishes the outcome to obtaZoState for the fragment to observe. Accepting any other row type
 * instead opens the guardian screen from an intent built by the view model.
 */
package ui.notifications

import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.device.ui.NotificationUiData
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ActivityStarter

/**
 * 요청 수락/거절 리스너
 * @param fragment NotificationsListFragment 참조
 * @param actionId 동작 식별자 (수락: 0, 거절: 1)
 */
internal class RequestActionListener(
    private val fragment: NotificationsListFragment,
    private val actionId: Int,
) : (NotificationUiData) -> Unit {
    /**
     * Called by the adapter with the tapped row's data.
     */
    override fun invoke(item: NotificationUiData) {
        val context = fragment.requireContext()
        val connectivityManager =
            context.getSystemService("connectivity") as ConnectivityManager
        if (connectivityManager.activeNetwork != null) {
            when (actionId) {
                0 -> {
                    AnalyticsLogger.logEvent(
                        AnalyticsScreen.LOCATION_SHARING_REQUESTS,
                        AnalyticsEvent.LOCATION_SHARING_REQUESTS_ACCEPT
                    )
                    // Only "share" rows are accepted in place; every other type goes to the
                    // guardian screen.
                    if (item.dataType == "share") {
                        val viewModel = fragment.viewModel
                        // viewModelScope keeps the request running even if the fragment's view is
                        // destroyed meanwhile.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The system notification is removed before the request runs, whatever
                            // its outcome.
                            viewModel.findNotificationManager.cancelNotification(
                                item.notificationId
                            )
                            // Marking the share pending shows progress on the row while the request runs; it
                            // is cleared afterwards whether or not the request succeeded.
                            viewModel.updatePendingShare(
                                true,
                                item.userId,
                                "SHARE_ACCEPT"
                            )
                            // Passing true with the row's expire time, created time and
                            // suppressNoti flag makes this an accept.
                            val success =
                                viewModel.acceptPeopleSharingUseCase.acceptPeopleShare(
                                    item.userId,
                                    item.name,
                                    true,
                                    item.expireTime,
                                    item.createdTime,
                                    item.suppressNoti
                                )
                            viewModel.updatePendingShare(
                                false,
                                item.userId,
                                "SHARE_ACCEPT"
                            )
                            // The fragment's collector turns "share_accept_success" into
                            // acceptResult = true.
                            viewModel.obtaZoState.emit(
                                ShareResult(
                                    if (success) "share_accept_success" else "share_accept_fail",
                                    item.userId,
                                    item.name
                                )
                            )
                        }
                    } else {
                        // The view's scope is used because the result is started from the
                        // fragment; the job is cancelled if the view goes away before
                        // createGuardianIntent returns.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            val intent = fragment.viewModel.createGuardianIntent(item)
                            fragment.startActivity(intent)
                        }
                    }
                }
                else -> {
                    AnalyticsLogger.logEvent(
                        AnalyticsScreen.LOCATION_SHARING_REQUESTS,
                        AnalyticsEvent.LOCATION_SHARING_REQUESTS_DECLINE
                    )
                    if (item.dataType == "share") {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.findNotificationManager.cancelNotification(
                                item.notificationId
                            )
                            viewModel.updatePendingShare(
                                true,
                                item.userId,
                                "SHARE_REJECT"
                            )
                            // The same call with false and zero times performs the reject.
                            val success =
                                viewModel.acceptPeopleSharingUseCase.acceptPeopleShare(
                                    item.userId,
                                    item.name,
                                    false,
                                    0L,
                                    0L,
                                    item.suppressNoti
                                )
                            viewModel.updatePendingShare(
                                false,
                                item.userId,
                                "SHARE_REJECT"
                            )
                            // The fragment's collector acts on none of the reject results.
                            viewModel.obtaZoState.emit(
                                ShareResult(
                                    if (success) "share_reject_success" else "share_reject_fail",
                                    item.userId,
                                    item.name
                                )
                            )
                        }
                    } else {
                        // Non-share rows are rejected through the ObtaZo sync. The pending action
                        // "FAMILY_SHARE_REJECT" shows progress only on rows whose dataType is
                        // "family_share".
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.updatePendingShare(
                                true,
                                item.userId,
                                "FAMILY_SHARE_REJECT"
                            )
                            // The current account id is read twice and passed as both the second
                            // and third argument.
                            viewModel.setObtaZoUseCase.sync(
                                item.userId,
                                viewModel.getAccountIdUseCase.getAccountId(),
                                viewModel.getAccountIdUseCase.getAccountId(),
                                false,
                                null
                            )
                            viewModel.updatePendingShare(
                                false,
                                item.userId,
                                "FAMILY_SHARE_REJECT"
                            )
                            // Unlike share rows, this notification id is derived from the user id
                            // rather than taken from notificationId. Int addition wraps, so a hash
                            // of Int.MAX_VALUE gives Int.MIN_VALUE + 99.
                            viewModel.findNotificationManager.cancelNotification(
                                item.userId.hashCode() + 100
                            )
                        }
                    }
                }
            }
        } else {
            val intent =
                Intent(context, NoNetworkDialog::class.java)
            // No share action runs on this path; the user only sees the no-network screen.
            ActivityStarter.start(context, intent, intent)
        }
    }
}
