/*
 * A click listener that serves three buttons of ShareLinkDetailFragment, with the button chosen by
 * the action code given at construction. Action 0 calls the fragment's Y().p().U(). Action 1 logs
 * a share event and opens a system chooser to send the link text as plain text. Any other code
 * logs a delete event, then builds and shows a dialog whose message names the device from
 * ShareLinkDetailViewModel.deviceName.
 */
package app.sharelink.ui;

import Bc.u_2;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import app.nearby.ui.ClickHandler;
import app.devicedetail.DialogDismissListener;

public final class ShareLinkClickListener2 implements View.OnClickListener {
    public final int action;
    public final ShareLinkDetailFragment fragment;

    public ShareLinkClickListener2(ShareLinkDetailFragment shareLinkDetailFragment, int action) {
        this.action = action;
        this.fragment = shareLinkDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ShareLinkDetailFragment shareLinkDetailFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    u_2[] properties = ShareLinkDetailFragment.propertyDelegates;
                    shareLinkDetailFragment.Y().p().U();
                    return;
                }
            case 1:
                {
                    u_2[] properties = ShareLinkDetailFragment.propertyDelegates;
                    boolean isUserBuild = AnalyticsLogger.isUserBuild;
                    // Logging happens before the intent is built, so the event is recorded whether
                    // or not a target app is then picked.
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SHARE_LINK_SHARE_BUTTON, null, 12);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The text is read from the binding's C view at click time, so it carries
                    // whatever link that view shows at that moment.
                    intent.putExtra("android.intent.extra.TEXT", shareLinkDetailFragment.getBinding6().C.getText());
                    // Wraps the SEND intent in a chooser so the receiving app is picked each time,
                    // and hands the wrapped intent to h0.
                    shareLinkDetailFragment.h0(Intent.createChooser(intent, "Share link via"));
                    return;
                }
            // Any action code other than 0 and 1 lands here.
            default:
                {
                    u_2[] properties = ShareLinkDetailFragment.propertyDelegates;
                    boolean isUserBuild = AnalyticsLogger.isUserBuild;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SHARE_LINK_DELETE_LINK_BUTTON, null, 12);
                    J3.c_2 alertDialogBuilder = new J3.c_2(shareLinkDetailFragment.a0());
                    String title = shareLinkDetailFragment.s(2131886325);
                    // The title goes into field d, and the formatted message into field f, of the
                    // builder's c object.
                    androidx.appcompat.app.c_2 params = (androidx.appcompat.app.c_2) alertDialogBuilder.c;
                    params.d = title;
                    // The device name is read from the view model when the button is clicked, so
                    // the dialog shows whatever value deviceName holds then.
                    params.f = shareLinkDetailFragment.t(2131886324, ((ShareLinkDetailViewModel) shareLinkDetailFragment.viewModel.getValue()).deviceName);
                    alertDialogBuilder.p(2131886253, new ClickHandler(shareLinkDetailFragment, 2));
                    alertDialogBuilder.n(2131886235, new DialogDismissListener(5));
                    // This branch only logs and shows the dialog; the ClickHandler and
                    // DialogDismissListener passed above decide what each button does.
                    alertDialogBuilder.s();
                    return;
                }
        }
    }
}
