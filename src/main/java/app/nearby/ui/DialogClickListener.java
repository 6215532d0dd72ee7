/*
 * Handles a dialog button click for many dialogs: kind picks the action, and first and second
 * carry that action's two inputs, such as an activity and a device list. Most cases either start a
 * coroutine object through Od.C_2.u or run an ActionSupplier, then dismiss or forget the dialog.
 * Case 8 launches an ACTION_VIEW intent, and the default case handles an account error before
 * calling WindowUtils.exitApp. The casts of first and second differ per kind, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.nearby.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.connect.ConnectionsCoroutine;
import app.coroutines.SearchNearbyViewModel;
import app.find.items.DirtyTagCoroutine;
import app.find.items.ItemListViewModel;
import app.find.items.ItemsDetailFragment;
import app.find.items.ItemsDetailPeopleHandler;
import app.find.items.ItemsDetailViewModel;
import app.find.items.ItemsFragment;
import app.log.Logger2;
import app.permission.WindowUtils;
import app.privacy.DeviceIdMasker;
import app.push2.PushHelper;
import app.tasks.TagShareCoroutine;
import com.samsung.android.app.find.ui.dialog.AccountErrorDialog;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity;
import find.share.item.PeopleItem;
import tagdb.LazyViewModel;

import java.util.List;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * first and second are cast per kind; for example, kind 0 expects a ConnectionsActivity and a
     * List, and kind 7 an ItemsFragment and a device id String.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogClickListener(int id, Object first, Object second) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Hands a ConnectionsCoroutine holding the list and the activity to Od.C_2.u, then
            // dismisses the clicked dialog through dialogInterface, since this case keeps no
            // stored dialog reference.
            case 0:
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) first;
                List list = (List) second;
                int activityCode = ConnectionsActivity.defaultValue;
                Od.C_2.u(androidx.lifecycle.a0_2.g(connectionsActivity), null, null,
                        new ConnectionsCoroutine(list, connectionsActivity, false, null, 2), 3);
                dialogInterface.dismiss();
                break;
            case 1:
                LazyViewModel dialogOwner = (LazyViewModel) first;
                String connectionId = (String) second;
                SearchNearbyViewModel vm = ((SearchNearbyViewModel) dialogOwner.viewModel);
                // Asks the view model to destroy with a SetResultAction for this connection id
                // (second value 0), then dismisses the stored confirm dialog.
                SetResultAction action = new SetResultAction(connectionId, 0);
                vm.requestDestroy(action);

                androidx.appcompat.app.g_2 confirmDialog = (androidx.appcompat.app.g_2) dialogOwner.confirmDialog;
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    // Clearing confirmDialog means a later click finds null and does not dismiss a
                    // dialog that is already gone.
                    dialogOwner.confirmDialog = null;
                }

                break;
            // Kinds 2, 3 and 4 do the same work: run the supplied action first, then dismiss and
            // forget the dialog kept in deleteAdapter, so the action runs even when that field is
            // already null.
            case 2:
                ActionSupplier actionSupplier = (ActionSupplier) first;
                LazyViewModel deleteDialogOwner = (LazyViewModel) second;
                actionSupplier.run();
                androidx.appcompat.app.g_2 deleteDialog = (androidx.appcompat.app.g_2) deleteDialogOwner.deleteAdapter;
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialogOwner.deleteAdapter = null;
                }
                break;
            case 3:
                actionSupplier = (ActionSupplier) first;
                deleteDialogOwner = (LazyViewModel) second;
                actionSupplier.run();
                deleteDialog = (androidx.appcompat.app.g_2) deleteDialogOwner.deleteAdapter;
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialogOwner.deleteAdapter = null;
                }
                break;
            case 4:
                actionSupplier = (ActionSupplier) first;
                deleteDialogOwner = (LazyViewModel) second;
                actionSupplier.run();
                deleteDialog = (androidx.appcompat.app.g_2) deleteDialogOwner.deleteAdapter;
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialogOwner.deleteAdapter = null;
                }
                break;

            case 5:
                ItemsDetailFragment itemsDetailFragment = (ItemsDetailFragment) first;
                PeopleItem people = (PeopleItem) second;
                // Makes the list visible, builds an ItemsDetailPeopleHandler of kind 1, and starts
                // a TagShareCoroutine of kind 3 for this PeopleItem.
                itemsDetailFragment.setListVisible(true);
                ItemsDetailViewModel viewModel = itemsDetailFragment.getViewModel();
                ItemsDetailPeopleHandler handler = new ItemsDetailPeopleHandler(itemsDetailFragment, 1);
                uc.k_2.f(people, "peopleItem");
                Logger2.INSTANCE.logDebug("ItemsDetailViewModel", "finishTagShare", ">> HIT <<");
                Od.C_2.u(androidx.lifecycle.a0_2.i(viewModel), null, null,
                        new TagShareCoroutine(people, viewModel, handler, null, 3), 3);
                break;

            case 6:
                itemsDetailFragment = (ItemsDetailFragment) first;
                String userId = (String) second;
                itemsDetailFragment.setListVisible(true);
                viewModel = itemsDetailFragment.getViewModel();
                handler = new ItemsDetailPeopleHandler(itemsDetailFragment, 2);

                Logger2 logger = Logger2.INSTANCE;
                // The user id, device id and device name each pass through DeviceIdMasker.mask
                // before being joined into the log line, so none reaches the log as given.
                String maskedUserId = DeviceIdMasker.mask(userId, false);
                String maskedDeviceId = DeviceIdMasker.mask(viewModel.deviceId, false);
                String maskedDeviceName = DeviceIdMasker.mask((String) viewModel.nameFlow.state.getValue(), false);

                Logger2.logInfo("ItemsDetailViewModel", "startTagShare", "userId: " + maskedUserId + " deviceId: " + maskedDeviceId + " deviceName: " + maskedDeviceName);
                Wd.e_2 dispatcher = Od.N_2.a;
                // Unlike case 5, this TagShareCoroutine of kind 4 goes through Od.C_2.b(Wd.d_2.c)
                // instead of the view model's a0_2.i call.
                Od.C_2.u(Od.C_2.b(Wd.d_2.c), null, null, new TagShareCoroutine(viewModel, userId, handler, null, 4), 3);

                break;
            case 7:
                ItemsFragment itemsFragment = (ItemsFragment) first;
                String deviceId = (String) second;
                int requestCode = ItemsFragment.ACTIVITY_REQUEST_CODE;
                Logger2.INSTANCE.logDebug("ItemsFragment", "createInactiveTagDialog()", "OK Clicked");
                // Once OK is pressed on the inactive tag dialog, starts a DirtyTagCoroutine for
                // the device id on the list view model.
                ItemListViewModel itemListViewModel = itemsFragment.getViewModel();
                uc.k_2.f(deviceId, "deviceId");
                Logger2.INSTANCE.logDebug("ItemListViewModel", "updateDirtyTagStatus", ">> HIT <<");
                Od.C_2.u(androidx.lifecycle.a0_2.i(itemListViewModel), null, null,
                        new DirtyTagCoroutine(itemListViewModel, deviceId, null, 1), 3);
                break;
            case 8:
                PushHelper pushHelper = (PushHelper) first;
                Context context1 = (Context) second;
                pushHelper.getClass();
                // Builds an ACTION_VIEW intent for the ProductDetail URI with a type extra of
                // cover; it is started from the Context in second, and then the dialog is
                // dismissed.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("samsungapps://ProductDetail/com.samsung.android.oneconnect"));
                intent.putExtra("type", "cover");
                intent.addFlags(0x14000000);
                context1.startActivity(intent);
                dialogInterface.dismiss();
                break;

            default:
                AccountErrorDialog accountErrorDialog = (AccountErrorDialog) first;
                String errorCode = (String) second;
                long versionCode = 0;
                int dialogCode = AccountErrorDialog.DEFAULT_CODE;
                // Only error code SAC_0208 can open the account settings screen; errorCode must be
                // non-null because equals is called on it.
                if (errorCode.equals("SAC_0208")) {
                    try {
                        PackageInfo packageInfo = accountErrorDialog.getPackageManager().getPackageInfo("com.osp.app.signin", 0);
                        uc.k_2.e(packageInfo, "getPackageInfo(...)");
                        versionCode = packageInfo.getLongVersionCode();
                    } catch (PackageManager.NameNotFoundException unused) {
                        Logger2.INSTANCE.logError("ActivityUtil", "startContactUs", "Fail to get version of SamsungMembers");
                    }
                    // The check is strictly greater: version 420000001 opens the settings action,
                    // while 420000000, or a missing package (0), does not.
                    if (versionCode > 420000000L) {
                        Intent intent1 = new Intent("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS");
                        intent1.setFlags(0x14000000);
                        accountErrorDialog.startActivity(intent1);
                    }
                }

                WindowUtils.exitApp(accountErrorDialog);
                throw null;
        }
    }
}
