/*
 * Zero-argument callback for ItemsDetailFragment, with kind choosing the behaviour. Kind 0 builds
 * an ItemsDetailViewModelFactory from the fragment's item factory and device id. Kind 1 handles
 * the add-people click by opening the social picker, first requesting social permission if needed.
 * Any other kind returns a LayoutChangeHandler for the fragment. The injected itemsDetailFactory
 * must be set before kind 0 runs.
 */
package app.find.items;

import android.content.Intent;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import logging.Logger2;
import app.find.repository.LocationLogger;

public final class ItemsDetailAction implements functions.CameraIdleListener {
    public final int kind;
    public final ItemsDetailFragment fragment;

    /**
     * This constructor always yields kind 1, the add-people action.
     */
    public ItemsDetailAction(ItemsDetailFragment fragment, share.ShareAdapter shareAdapter) {
        int i = 1;
        this.kind = i;
        this.fragment = fragment;
    }

    public ItemsDetailAction(ItemsDetailFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean hasSocialPermission;
        Intent intent;
        int i = this.kind;
        ItemsDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ItemsDetailViewModelFactory viewModelFactory = new ItemsDetailViewModelFactory(0, fragment.itemsDetailFactory, fragment.getDeviceId());
                return viewModelFactory;
            case 1:
                hasSocialPermission = fragment.getViewModel().getBuddyManager().getBuddyManagerCore().getSocialAllowed();
                Logger2 logger = Logger2.INSTANCE;
                LocationLogger.logBoolean("hasSocialPermission: ", "ItemsDetailFragment", "onAddItemClickListener", hasSocialPermission);
                // With permission the picker opens at once; otherwise the buddy manager supplies a
                // permission request intent that is launched through the picker launcher, and a
                // null intent falls back to opening the picker directly.
                if (hasSocialPermission) {
                    fragment.showSocialPicker();
                } else {
                    intent = fragment.getViewModel().getBuddyManager().requestSocialPermission();
                    if (intent != null) {
                        fragment.getSocialPickerLauncher().launch(intent);
                    } else {
                        Logger2.logDebug("ItemsDetailFragment", "onAddItemClickListener", "requestSocialPermissionIntent is null");
                        fragment.showSocialPicker();
                    }
                }
                boolean isUserBuild = AnalyticsLogger.isUserBuild;
                // Logged on every add-people click, whichever branch ran above.
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.DEVICE_DETAIL_ADD_PEOPLE, null, 12);
                return basics.Unit.INSTANCE;
            default:
                return new LayoutChangeHandler(fragment, 0);
        }
    }
}
