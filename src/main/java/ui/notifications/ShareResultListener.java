/*
 * Handles two fragment results for the notifications list, chosen by which. Mode 0 relays a share
 * result to the parent fragment manager and then closes the activity. Any other mode takes a
 * selected user and cancels that user's pending notification.
 */
package ui.notifications;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ShareResultListener implements FragmentResultListener {
    // 0 handles the share result, anything else the selected user
    public final int which;
    public final NotificationsListFragment fragment;

    public ShareResultListener(NotificationsListFragment notificationsListFragment, int i) {
        this.which = i;
        fragment = notificationsListFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                NotificationsListFragment notificationsListFragment = fragment;
                // Acts only when the view model holds a more social id; otherwise the result is
                // ignored and the activity stays open.
                if (notificationsListFragment.getViewModel().getMoreSocialId() != null) {
                    String shareResult = bundle.getString("share_result");
                    if (shareResult != null) {
                        // The accept flag chooses success or fail, and the raw share_result string
                        // travels alongside under the bidirectional key.
                        String outcome = notificationsListFragment.getAcceptResult() ? "share_accept_success" : "share_accept_fail";
                        Bundle resultBundle = androidx.core.os.BundleKt.bundleOf(new Pair("more_notification_list_share_result", outcome), new Pair("more_notification_list_bidirectional_share_result", shareResult));
                        notificationsListFragment.getParentFragmentManager().setFragmentResult("more_notification_list_finish", resultBundle);
                    }
                    // finish also runs when the bundle has no share_result, closing the activity
                    // without posting a result.
                    notificationsListFragment.requireActivity().finish();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(bundle, "result");
                String bidirectionalSocialId = bundle.getString("extra_user");
                if (bidirectionalSocialId != null) {
                    NotificationsViewModel requestView = fragment.getViewModel();
                    // The notification id is the user string's hash plus 100: "ab" hashes to 3105,
                    // giving 3205. Hashes within 100 of Integer.MAX_VALUE wrap to negative ids.
                    int notificationId = bidirectionalSocialId.hashCode() + 100;
                    requestView.getFindNotificationManager().cancelNotification(notificationId);
                }
                return;
        }
    }
}
