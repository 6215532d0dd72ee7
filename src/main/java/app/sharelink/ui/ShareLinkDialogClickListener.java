/*
 * Handles the positive button of both share link dialogs: type 0 comes from the agreement dialog
 * and any other type from the plain dialog. Both branches do the same work: they dismiss the
 * dialog and call ShareLinkWork.createLink with the creation view model, the activity's fragment
 * manager and a new ShareLinkDetailFragment.
 */
package app.sharelink.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShareLinkDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ShareLinkCreationFragment fragment;

    public ShareLinkDialogClickListener(ShareLinkCreationFragment shareLinkCreationFragment, int type) {
        this.type = type;
        this.fragment = shareLinkCreationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        ShareLinkCreationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                KProperty[] properties = ShareLinkCreationFragment.propertyDelegates;
                // Dismissed first, so the dialog is closed before link creation starts.
                dialogInterface.dismiss();
                ShareLinkCreationViewModel viewModel = fragment.getViewModel();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                ShareLinkDetailFragment detailFragment = new ShareLinkDetailFragment();
                // A new detail fragment is built on every click, so createLink is never given an
                // instance used before.
                ShareLinkWork.createLink(viewModel, fragmentManager, detailFragment);
                return;
            default:
                KProperty[] properties2 = ShareLinkCreationFragment.propertyDelegates;
                dialogInterface.dismiss();
                ShareLinkCreationViewModel viewModel2 = fragment.getViewModel();
                FragmentManager fragmentManager2 = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
                // Same steps as the type 0 branch, with the detail fragment built inline.
                ShareLinkWork.createLink(viewModel2, fragmentManager2, new ShareLinkDetailFragment());
                return;
        }
    }
}
