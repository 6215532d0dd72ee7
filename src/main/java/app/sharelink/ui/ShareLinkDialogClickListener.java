package app.sharelink.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import app.find.async.SuspendingTask;
import kotlin.jvm.internal.Intrinsics;
import scopes.CoroutineLauncher;
import kotlin.reflect.KProperty;

/**
 * Both types dismiss the dialog and open the detail fragment through the view model; type 0 serves
 * the KOR dialog and type 1 serves the other dialog.
 */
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
                dialogInterface.dismiss();
                ShareLinkCreationViewModel viewModel = fragment.getViewModel();
                FragmentManager fragmentManager = fragment.Y().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                ShareLinkDetailFragment detailFragment = new ShareLinkDetailFragment();
                // Runs in the view model's scope, so the task outlives this dialog.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendingTask(viewModel, fragmentManager, detailFragment, null, 20), 3);
                return;
            default:
                KProperty[] properties2 = ShareLinkCreationFragment.propertyDelegates;
                dialogInterface.dismiss();
                ShareLinkCreationViewModel viewModel2 = fragment.getViewModel();
                FragmentManager fragmentManager2 = fragment.Y().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager2, "getSupportFragmentManager(...)");
                ShareLinkDetailFragment detailFragment2 = new ShareLinkDetailFragment();
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, null, new SuspendingTask(viewModel2, fragmentManager2, detailFragment2, null, 20), 3);
                return;
        }
    }
}
