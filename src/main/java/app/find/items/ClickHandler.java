/*
 * Handles clicks on the items detail screen, with one View.OnClickListener class whose kind picks
 * the action. Kind 0 opens the left-behind alert dialog for the current device and owner; kind 1
 * launches a FragmentTask in a lifecycle-bound coroutine and logs a search-nearby analytics event;
 * kind 2 opens a lost mode screen; any other kind runs the fragment's clickAction. The lost mode
 * branch reads the view model's loading flag and decrypted lost mode state, then records in the
 * view model that a screen was opened and which one.
 */
package app.find.items;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import app.find.jobs.FragmentTask;
import app.find.lba.LeftBehindAlertFragment;
import app.finddevice.model.LostMode;
import app.milebex.viewer.MileBexGuideFragment;
import app.milebex.viewer.MileBexViewerFragment;
import app.log.Logger2;
import app.permission.FragmentNavigator;
import coroutine.CoroutineLauncher;
import crypto.DecryptResult;
import kotlin.jvm.internal.Intrinsics;
import privacy.DeviceIdMasker;

import com.google.android.gms.internal.measurement.c2_2;
import com.samsung.android.app.find.core.model.type.ListType;

/**
 * Kind is fixed at construction; every branch works on the same fragment.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ItemsDetailFragment fragment;

    public ClickHandler(ItemsDetailFragment itemsDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = itemsDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemsDetailFragment detailFragment = this.fragment;
                FragmentManager supportFragmentManager = detailFragment.Y().p();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                LeftBehindAlertFragment leftBehindAlertFragment = new LeftBehindAlertFragment();
                String deviceId = detailFragment.getDeviceId();
                // The owner id is the state flow's current value at click time, so the dialog gets
                // a snapshot and does not follow later changes.
                String value = (String) detailFragment.getViewModel().ownerIdState.flow.getValue();
                ListType listType = ListType.Items;
                // The dialog is added with ListType.Items, tying the left-behind alert to the
                // items list rather than another list type.
                FragmentNavigator.INSTANCE.addDialog(supportFragmentManager, leftBehindAlertFragment, deviceId, value, listType);
                return;
            case 1:
                ItemsDetailFragment detailFragment2 = this.fragment;
                // The task runs in the lifecycle-bound coroutine scope; the analytics event below
                // is sent right away, without waiting for the task to finish.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(detailFragment2.u()), null, null, new FragmentTask(detailFragment2, null, 2), 3);
                boolean analyticsEnabled = AnalyticsLogger.enabled;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SEARCH_NEARBY, null, 12);
                return;
            case 2:
                ItemsDetailFragment detailFragment3 = this.fragment;
                ItemsDetailViewModel viewModel = detailFragment3.getViewModel();
                FragmentManager supportFragmentManager2 = detailFragment3.Y().p();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                String itemDeviceId = viewModel.deviceId;
                // While the view model reports loading, the click is ignored entirely: no
                // navigation, no state change and no analytics event.
                if (!((Boolean) viewModel.isLoading.getValue()).booleanValue()) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    // The device id is masked before it reaches the log.
                    Logger2.logDebug("ItemsDetailViewModel", "onLostModeClicked", "deviceId: " + DeviceIdMasker.mask(itemDeviceId, false) + ", lostmode: " + viewModel.lostModeState.flow.getValue());
                    DecryptResult decryptResult = viewModel.lostModeResult;
                    // Stays false unless a decrypted lost mode result exists and yields a non-null
                    // LostMode; any null along the way leads to the guide screen.
                    boolean z = false;
                    if (decryptResult != null) {
                        LostMode lostMode = (LostMode) c2_2.m(decryptResult);
                        if (lostMode != null) {
                            z = lostMode.enabled;
                        }
                    }
                    // Set before navigation, on both branches, so the view model knows a lost mode
                    // screen was opened.
                    viewModel.lostModeOpened = true;
                    FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
                    String screenId;
                    // Enabled lost mode opens the viewer with only the device id; otherwise the
                    // guide opens and also receives showNotifyMeWhenFound.
                    if (z) {
                        MileBexViewerFragment viewerFragment = new MileBexViewerFragment();
                        Intrinsics.checkNotNullParameter(itemDeviceId, "deviceId");
                        Bundle bundle = new Bundle();
                        bundle.putString("deviceId", itemDeviceId);
                        FragmentNavigator.addFragment$default(fragmentNavigator, supportFragmentManager2, viewerFragment, bundle, 56);
                        screenId = "ID_ITEMS_LOST_MODE_VIEWER";
                    } else {
                        MileBexGuideFragment guideFragment = new MileBexGuideFragment();
                        Boolean bool = (Boolean) viewModel.notifyMeWhenFound.getValue();
                        // A null notify-me value is treated as false.
                        boolean booleanValue = bool != null ? bool.booleanValue() : false;
                        Intrinsics.checkNotNullParameter(itemDeviceId, "deviceId");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("deviceId", itemDeviceId);
                        bundle2.putBoolean("showNotifyMeWhenFound", booleanValue);
                        FragmentNavigator.addFragment$default(fragmentNavigator, supportFragmentManager2, guideFragment, bundle2, 56);
                        screenId = "ID_ITEMS_LOST_MODE_GUIDE";
                    }
                    // Both branches assign screenId, so the view model always receives the id of
                    // the screen just added.
                    viewModel.lostModeScreenId = screenId;
                    boolean analyticsEnabled2 = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_LOST_MODE, null, 12);
                }
                return;
            default:
                this.fragment.clickAction.perform();
                return;
        }
    }
}
