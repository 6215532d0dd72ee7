/*
 * Binds an item detail screen's views to an ItemsDetailViewModel and sends three kinds of click
 * back into navigation, share-link and item-settings actions. The constructor maps the inflated
 * layout into a 38-slot array and hands those views to DetailViewBaseBinding. It then links the
 * included row binding, creates the click callbacks and calls invalidateAll. Each StateFlow or
 * LiveData the view model exposes is registered under a local id. onFieldChange turns a change of
 * id n into dirty bit 1 << n, and executeBindings recomputes only the values and views whose masks
 * overlap the set bits. Clicks arrive at onClick with ids 1 to 3, and onClick reads the viewModel
 * and fragmentManager fields as they are at the moment of the click.
 */
package app.ui.binding;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlow;

import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.navigation2.NavigationAppUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import app.ui.DeviceViewUtils;
import geo.model.Geolocation;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.util3.BindingAdapters;
import app.find.items.ItemsDetailViewModel;
import app.log.Logger2;
import app.finddevice.model.BatteryLevel;
import app.finddevice.model.BatteryStatus;
import app.finddevice.model.FindLocation;
import app.finddevice.model.LinkShare;
import app.pool.StringUtil;
import app.device.ui.Navigation;
import app.data.prefs.AccountProvider;
import app.permission.FragmentNavigator;
import com.samsung.android.app.find.R;

/**
 * Implements ItemClickListener so that the three ClickCallback objects can report back by id. The
 * navigate button, the settings button and the included row therefore all end in the single
 * onClick below, which chooses its branch from the id.
 */
public final class ItemsDetailBinding extends DetailViewBaseBinding implements ItemClickListener {
    /**
     * Sized to the 38 slots that mapBindings fills. The static block records that the container in
     * slot 22 holds the included row layout, and that the row's binding is stored in slot 28.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(38);
    /**
     * Maps the ids of views that carry no binding tag to fixed slots 27 and 29 to 37, so that
     * mapBindings can still place those views in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each bit marks one input as changed. Bits 0 to 16 match the local field ids used by
     * onFieldChange and by the registrations in executeBindings, and bit 19 (524288) is the
     * full-rebind bit. The field starts at -1, but invalidateAll in the constructor replaces that
     * with bit 19 alone. Every read and write of the field happens under this binding's own lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Container in slot 4. It is shown only when the location source equals 2, and it is kept here
     * because the base binding has no field for it.
     */
    public final LinearLayoutCompat mboundView4;
    /**
     * Id 3. One-time setup attaches it to actionButton, and a click on that button runs the
     * item-settings branch of onClick.
     */
    public final ClickCallback mOpenSettingsListener;
    /**
     * Id 1. One-time setup attaches it to navigateButton, and a click runs the navigation branch
     * of onClick.
     */
    public final ClickCallback mNavigateListener;
    /**
     * Id 2. One-time setup hands it to the included row binding, and a click runs the share-link
     * branch of onClick.
     */
    public final ClickCallback mFragmentListener;

    static {
        // The first argument is the slot of the parent view that holds the include. The second
        // array gives the slot the included binding receives, and the third gives the layout that
        // is inflated there.
        sIncludes.setIncludes(22, new String[]{"items_list_setting_secondary_text_item"}, new int[]{28}, new int[]{R.layout.items_list_setting_secondary_text_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_detail_holder, 27);
        sViewsWithIds.put(R.id.navigation_app_header, 29);
        sViewsWithIds.put(2131231127, 30);
        sViewsWithIds.put(2131231128, 31);
        sViewsWithIds.put(2131231661, 32);
        sViewsWithIds.put(2131231126, 33);
        sViewsWithIds.put(2131230933, 34);
        sViewsWithIds.put(2131230937, 35);
        sViewsWithIds.put(2131230935, 36);
        sViewsWithIds.put(R.id.progress, 37);
    }

    /**
     * mapBindings walks the inflated hierarchy once. It fills an array of 38 entries with views
     * and bindings, placed either by their binding tag or by the sViewsWithIds table.
     */
    public ItemsDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 38, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the base binding expects. A layout whose slot types differ
     * from these casts fails here with ClassCastException before any field is set.
     */
    private ItemsDetailBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[13],
                (SeslProgressBar) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16],
                (View) bindings[27],
                (ScrollView) bindings[1], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3],
                (AppCompatButton) bindings[26], (ConstraintLayout) bindings[25], (DetailSwitchView) bindings[18],
                (LinearLayoutCompat) bindings[17], (AppCompatButton) bindings[8], (SwitchItem) bindings[20],
                (SwitchItem) bindings[21], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[9],
                (SeslProgressBar) bindings[37], (AppCompatButton) bindings[7], (LinearLayoutCompat) bindings[19],
                (AppCompatTextView) bindings[23], (LinearLayoutCompat) bindings[22],
                (RelativeRowBinding) bindings[28], (RecyclerView) bindings[24]);
        // After mapping, each bound view's tag is cleared so it is free for other uses. Only the
        // root keeps a link to this binding, which it gets through setRootTag further down.
        this.contentLayout.setTag(null);
        this.batteryIcon.setTag(null);
        this.progressBar.setTag(null);
        this.batteryText.setTag(null);
        this.batteryTimeText.setTag(null);
        this.scrollView.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.footerView.setTag(null);
        this.timeView.setTag(null);
        this.addressView.setTag(null);
        this.actionButton.setTag(null);
        this.actionContainer.setTag(null);
        this.switchView.setTag(null);
        this.sectionLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.navigateButton.setTag(null);
        this.primarySwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        this.summaryView.setTag(null);
        this.summaryIcon.setTag(null);
        this.retryButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        this.listLayout.setTag(null);
        // Makes this binding the container of the included row. A rebind the row requests then
        // goes through this binding instead of running on its own.
        ViewDataBinding rowBinding = this.rowBindingField;
        if (rowBinding != null) {
            rowBinding.containingBinding = this;
        }
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        // The callbacks are created before invalidateAll. This ensures the one-time setup pass in
        // executeBindings finds them non-null when it hands them to the buttons and the row.
        this.mOpenSettingsListener = new ClickCallback(3, 0, this);
        this.mNavigateListener = new ClickCallback(1, 0, this);
        this.mFragmentListener = new ClickCallback(2, 0, this);
        // Sets bit 19 and requests the first pass of executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Stays null unless the view model holds a share link whose url is set.
        String url = null;
        FragmentNavigator navigator = FragmentNavigator.INSTANCE;
        View root = this.root;
        // The ids match the ClickCallback fields: 1 is navigate, 2 is share link and 3 is item
        // settings. Any other id, or a null view model in the chosen branch, makes the click do
        // nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ItemsDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        Context context = root.getContext();
                        Logger2.debug("ItemsDetailViewModel", "openItemSettings", ">> HIT <<");
                        // The flag is set before the launch is attempted, so it stays true even
                        // when no activity can handle the uri.
                        viewModel.itemSettingsOpened = true;
                        // Builds a VIEW uri with the plugin_launcher action, the item's deviceId
                        // and clear_task=false as query parameters.
                        Uri.Builder builder = new Uri.Builder().scheme("scapp").authority("launch")
                                .appendQueryParameter("action", "plugin_launcher")
                                .appendQueryParameter("deviceid", viewModel.deviceId)
                                .appendQueryParameter("clear_task", "false");
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "ItemLocator");
                        // Copies every string value in the bundle into the query. With only
                        // "source" set, this adds a single parameter.
                        for (String key : bundle.keySet()) {
                            String string = bundle.getString(key);
                            if (string != null) {
                                builder.appendQueryParameter(key, string);
                            }
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", builder.build());
                        // Checking resolveActivity first prevents startActivity from throwing
                        // ActivityNotFoundException when nothing on the device handles the uri. In
                        // that case the method only logs a warning.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                            return;
                        }
                        Logger2.warn("ItemsDetailViewModel", "openItemSettings", "Activity for intent not found");
                        return;
                    }
                }
            } else {
                ItemsDetailViewModel viewModel = this.viewModel;
                FragmentManager fragmentManager = this.fragmentManager;
                if (viewModel != null) {
                    String deviceId = viewModel.deviceId;
                    // While the share link is still loading, the click is ignored and neither
                    // progress nor a screen is shown.
                    if (!viewModel.shareLinkLoading.getValue()) {
                        // A pending link request shows its progress instead of opening a screen.
                        if (viewModel.shareLinkPending.getValue()) {
                            viewModel.showShareLinkProgress();
                            return;
                        }
                        LinkShare value = viewModel.shareLink.getValue();
                        if (value != null) {
                            url = value.url;
                        }
                        // A non-empty url means a link already exists, so its detail screen opens.
                        // A null link, a null url or an empty url opens the creation screen
                        // instead.
                        if (url != null && url.length() != 0) {
                            // Each fragment is created by class name through the manager's
                            // FragmentFactory, using the root view's class loader, and receives
                            // the item's id from deviceArgs.
                            FragmentNavigator.addFragment(navigator, fragmentManager, fragmentManager.getFragmentFactory().instantiate(root.getContext().getClassLoader(), "app.sharelink.ui.ShareLinkDetailFragment"), deviceArgs(deviceId), 56);
                            return;
                        }
                        FragmentNavigator.addFragment(navigator, fragmentManager, fragmentManager.getFragmentFactory().instantiate(root.getContext().getClassLoader(), "app.sharelink.ui.ShareLinkCreationFragment"), deviceArgs(deviceId), 56);
                        return;
                    }
                }
            }
        } else {
            ItemsDetailViewModel viewModel = this.viewModel;
            FragmentManager fragmentManager = this.fragmentManager;
            if (viewModel != null) {
                Context context = root.getContext();
                kotlinx.coroutines.flow.StateFlow locationFlow = viewModel.location;
                Logger2.debug("ItemsDetailViewModel", "onNavigateButtonClick", "HIT");
                // An app whose mapType is NONE, or an app that is not installed, sends the user to
                // the navigation-app picker instead of launching a route.
                Navigation navigationApp = viewModel.getNavigationApp();
                if (navigationApp.mapType != AccountProvider.NONE && NavigationAppUtil.isAppInstalled(context, navigationApp)) {
                    StateFlow locationState = locationFlow;
                    FindLocation value = (FindLocation) locationState.getValue();
                    // A missing location or coordinate stops the click instead of routing to 0.0.
                    if (value == null || value.latitude == null || value.longitude == null) {
                        return;
                    }
                    // Keeps 0.0 only if the second read below finds no location or no longitude.
                    double longitude = 0.0;
                    // A non-numeric string makes Double.parseDouble throw NumberFormatException.
                    double latitude = Double.parseDouble(value.latitude);
                    // Each getValue call reads the flow's current value. Latitude, longitude and
                    // address therefore come from three separate reads of the location flow.
                    FindLocation value1 = (FindLocation) locationState.getValue();
                    if (value1 != null) {
                        String longitudeText = value1.longitude;
                        if (longitudeText != null) {
                            longitude = Double.parseDouble(longitudeText);
                        }
                    }
                    // The longitude string is parsed the same way as the latitude. A non-numeric
                    // string throws NumberFormatException before the launch.
                    Geolocation geolocation = new Geolocation(latitude, longitude);
                    FindLocation value2 = (FindLocation) locationState.getValue();
                    // If the location is absent at this third read, the navigation app receives an
                    // empty address.
                    NavigationAppUtil.launchNavigation(context, geolocation, value2 != null ? value2.address : "", viewModel.getNavigationApp());
                } else {
                    // The picker fragment is created through the FragmentFactory and shown by the
                    // navigator as a dialog.
                    navigator.showNavigationAppDialog(fragmentManager, fragmentManager.getFragmentFactory().instantiate(root.getContext().getClassLoader(), "com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment"));
                }
                // Logged after both the launch path and the picker path. It is skipped only by the
                // early return for a missing location or coordinate.
                AnalyticsLogger.sendEvent(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_NAVIGATE, null, 12);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits in mDirtyFlags for the next pass rather than being lost. From here
        // on, only the local copy is changed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null view model makes every flow below null. That removes the earlier listeners and
        // leaves each value at its null, false or zero default.
        ItemsDetailViewModel viewModel = this.viewModel;
        boolean nameBadgeShown;
        String name;
        Boolean onlineValue;
        String imageUrl;
        int sectionVisibility;
        int progressVisibility;
        BatteryStatus battery;
        boolean charging;
        int actionVisibility;
        int footerVisibility;
        Boolean nameBadge;
        FindLocation location;
        int primarySwitchVisibility;
        boolean batteryLoading;
        Drawable nameBadgeDrawable;
        kotlinx.coroutines.flow.StateFlow onlineFlow;
        PresenceType presenceType;
        int summaryIconVisibility;
        boolean primarySwitchChecked;
        int navigateVisibility;
        int listVisibility;
        // 0xbffdf covers bits 0 to 4, 6 to 17 and 19. A change of the included row alone (bit 5)
        // skips every value read here and every view update below, so only the row's own bindings
        // run at the end.
        if ((0xbffdfL & dirtyFlags) != 0L) {
            // Every field mask also contains bits 17 and 19, so a full invalidation rereads every
            // flow. 0xa0001 adds bit 0, the location flow.
            if ((dirtyFlags & 0xa0001L) != 0L) {
                kotlinx.coroutines.flow.StateFlow locationFlow;
                if (viewModel != null) {
                    locationFlow = viewModel.location;
                } else {
                    locationFlow = null;
                }
                // Registering under local id 0 routes later emissions of this flow to case 0 of
                // onFieldChange. Passing null removes any earlier listener registered for that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, locationFlow);
                if (locationFlow != null) {
                    location = (FindLocation) locationFlow.getValue();
                } else {
                    location = null;
                }
            } else {
                location = null;
            }
            // The battery text needs three inputs at once: charging (bit 1), the loading LiveData
            // (bit 8) and the battery flow (bit 10). Mask 0xa0502 therefore rereads all three when
            // any one of them changes.
            if ((dirtyFlags & 0xa0502L) != 0L) {
                kotlinx.coroutines.flow.StateFlow chargingFlow;
                LiveData loadingData;
                kotlinx.coroutines.flow.StateFlow batteryFlow;
                if (viewModel != null) {
                    chargingFlow = viewModel.charging;
                    loadingData = viewModel.batteryLoading;
                    batteryFlow = viewModel.lastLocation;
                } else {
                    chargingFlow = null;
                    loadingData = null;
                    batteryFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, chargingFlow);
                // batteryLoading is LiveData rather than a StateFlow, so it is registered with the
                // LiveData listener under id 8, and its changes arrive as case 8.
                updateRegistration(8, loadingData, ViewDataBinding.CREATE_LIVE_DATA_LISTENER);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, batteryFlow);
                Boolean chargingValue = chargingFlow != null ? (Boolean) chargingFlow.getValue() : null;
                Boolean loadingValue = loadingData != null ? (Boolean) loadingData.getValue() : null;
                if (batteryFlow != null) {
                    battery = (BatteryStatus) batteryFlow.getValue();
                } else {
                    battery = null;
                }
                // safeUnbox turns a null Boolean into false. A missing value therefore reads as
                // not charging and not loading.
                charging = ViewDataBinding.safeUnbox(chargingValue);
                batteryLoading = ViewDataBinding.safeUnbox(loadingValue);
                // Only a change of the loading state or a full rebind (mask 0xa0100) recomputes
                // the progress bar's visibility.
                long progressMask = dirtyFlags & 0xa0100L;
                if (progressMask != 0L) {
                    int visible;
                    if (batteryLoading) {
                        visible = 1;
                    } else {
                        visible = 0;
                    }
                    if (progressMask != 0L) {
                        // Records in the local flags which branch was taken. These high bits are
                        // never written back to mDirtyFlags.
                        dirtyFlags |= visible != 0 ? 2097152L : 1048576L;
                    }
                    // While loading, the progress bar gets 0 (VISIBLE); otherwise it gets 8
                    // (GONE).
                    if (visible == 0) {
                        progressVisibility = 8;
                    } else {
                        progressVisibility = 0;
                    }
                } else {
                    progressVisibility = 0;
                }
            } else {
                charging = false;
                batteryLoading = false;
                progressVisibility = 0;
                battery = null;
            }
            // 0xa4204 covers bits 2, 9 and 14, so the badge flow is also reread when the name or
            // the online state changes. The content description and the retry button read the
            // badge value together with those inputs.
            if ((dirtyFlags & 0xa4204L) != 0L) {
                kotlinx.coroutines.flow.StateFlow badgeFlow;
                if (viewModel != null) {
                    badgeFlow = viewModel.nameBadgeVisible;
                } else {
                    badgeFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, badgeFlow);
                if (badgeFlow != null) {
                    nameBadge = (Boolean) badgeFlow.getValue();
                } else {
                    nameBadge = null;
                }
                // Mask 0xa4004 (badge or online) controls the retry button, which needs
                // nameBadgeShown.
                long badgeMask = dirtyFlags & 0xa4004L;
                if (badgeMask != 0L) {
                    nameBadgeShown = ViewDataBinding.safeUnbox(nameBadge);
                    if (badgeMask != 0L) {
                        if (nameBadgeShown) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            // Bit 24 marks a hidden badge. It is read back below, where it makes
                            // the retry decision depend on the online state.
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0xa0004L) != 0L) {
                        dirtyFlags |= nameBadgeShown ? 134217728L : 67108864L;
                    }
                    // The drawable is loaded only when the name view's start drawable will be
                    // updated and the badge is shown. In every other case it stays null, and a
                    // null drawable clears the start slot.
                    if ((dirtyFlags & 0xa0004L) != 0L && nameBadgeShown) {
                        nameBadgeDrawable = AppCompatResources.getDrawable(nameView.getContext(), R.drawable.items_detail_power_saving_badge);
                    } else {
                        nameBadgeDrawable = null;
                    }
                } else {
                    nameBadgeDrawable = null;
                    nameBadgeShown = false;
                }
            } else {
                nameBadgeDrawable = null;
                nameBadge = null;
                nameBadgeShown = false;
            }
            if ((dirtyFlags & 0xa0008L) != 0L) {
                kotlinx.coroutines.flow.StateFlow checkedFlow;
                if (viewModel != null) {
                    checkedFlow = viewModel.primarySwitchChecked;
                } else {
                    checkedFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, checkedFlow);
                // A null flow or a null value leaves the switch unchecked.
                primarySwitchChecked = ViewDataBinding.safeUnbox(checkedFlow != null ? (Boolean) checkedFlow.getValue() : null);
            } else {
                primarySwitchChecked = false;
            }
            // A true listVisible shows both emptyText and recyclerView with 0. A false or null
            // value hides both with 8.
            long listMask = dirtyFlags & 0xa0010L;
            if (listMask != 0L) {
                kotlinx.coroutines.flow.StateFlow listFlow;
                if (viewModel != null) {
                    listFlow = viewModel.listVisible;
                } else {
                    listFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, listFlow);
                int visible;
                if (ViewDataBinding.safeUnbox(listFlow != null ? (Boolean) listFlow.getValue() : null)) {
                    visible = 1;
                } else {
                    visible = 0;
                }
                if (listMask != 0L) {
                    dirtyFlags |= visible != 0 ? 2147483648L : 1073741824L;
                }
                if (visible == 0) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            // The footer shows only when footerVisible is true. A null view model or value hides
            // it.
            long footerMask = dirtyFlags & 0xa0040L;
            if (footerMask != 0L) {
                kotlinx.coroutines.flow.StateFlow footerFlow;
                if (viewModel != null) {
                    footerFlow = viewModel.footerVisible;
                } else {
                    footerFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, footerFlow);
                boolean visible = ViewDataBinding.safeUnbox(footerFlow != null ? (Boolean) footerFlow.getValue() : null);
                if (footerMask != 0L) {
                    dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
                }
                if (!visible) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            // The action container shows only when actionVisible is true.
            long actionMask = dirtyFlags & 0xa0080L;
            if (actionMask != 0L) {
                kotlinx.coroutines.flow.StateFlow actionFlow;
                if (viewModel != null) {
                    actionFlow = viewModel.actionVisible;
                } else {
                    actionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, actionFlow);
                boolean visible = ViewDataBinding.safeUnbox(actionFlow != null ? (Boolean) actionFlow.getValue() : null);
                actionVisibility = visible ? 0 : 8;
                dirtyFlags = actionMask != 0L ? dirtyFlags | (visible ? 34359738368L : 17179869184L) : dirtyFlags;
            } else {
                actionVisibility = 0;
            }
            // The name is read for the name view (bits 2 and 9) and for the settings button label
            // (bit 9). With neither bit set, it stays null.
            if ((dirtyFlags & 0xa0204L) != 0L) {
                kotlinx.coroutines.flow.StateFlow nameFlow;
                if (viewModel != null) {
                    nameFlow = viewModel.name;
                } else {
                    nameFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, nameFlow);
                if (nameFlow != null) {
                    name = (String) nameFlow.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // The section layout shows only when sectionVisible is true.
            long sectionMask = dirtyFlags & 0xa0800L;
            if (sectionMask != 0L) {
                kotlinx.coroutines.flow.StateFlow sectionFlow;
                if (viewModel != null) {
                    sectionFlow = viewModel.sectionVisible;
                } else {
                    sectionFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, sectionFlow);
                boolean visible = ViewDataBinding.safeUnbox(sectionFlow != null ? (Boolean) sectionFlow.getValue() : null);
                if (sectionMask != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                sectionVisibility = visible ? 0 : 8;
            } else {
                sectionVisibility = 0;
            }
            // The summary icon's visibility comes from its own flow. The presence type, computed
            // below, sets its image.
            long summaryIconMask = dirtyFlags & 0xa1000L;
            if (summaryIconMask != 0L) {
                kotlinx.coroutines.flow.StateFlow summaryIconFlow;
                if (viewModel != null) {
                    summaryIconFlow = viewModel.summaryIconVisible;
                } else {
                    summaryIconFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, summaryIconFlow);
                boolean visible = ViewDataBinding.safeUnbox(summaryIconFlow != null ? (Boolean) summaryIconFlow.getValue() : null);
                summaryIconVisibility = visible ? 0 : 8;
                dirtyFlags = summaryIconMask != 0L ? dirtyFlags | (visible ? 549755813888L : 274877906944L) : dirtyFlags;
            } else {
                summaryIconVisibility = 0;
            }
            // The navigate button shows only when navigateVisible is true. Clicks on it still go
            // through the checks in onClick.
            long navigateMask = dirtyFlags & 0xa2000L;
            if (navigateMask != 0L) {
                kotlinx.coroutines.flow.StateFlow navigateFlow;
                if (viewModel != null) {
                    navigateFlow = viewModel.navigateVisible;
                } else {
                    navigateFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, navigateFlow);
                boolean visible = ViewDataBinding.safeUnbox(navigateFlow != null ? (Boolean) navigateFlow.getValue() : null);
                navigateVisibility = visible ? 0 : 8;
                dirtyFlags = navigateMask != 0L ? dirtyFlags | (visible ? 8589934592L : 4294967296L) : dirtyFlags;
            } else {
                navigateVisibility = 0;
            }
            // The online flag picks the presence type: true gives ONLINE, while false or null
            // gives OFFLINE. The flow and its raw value are kept for the retry check after this
            // block.
            long onlineMask = dirtyFlags & 0xa4000L;
            if (onlineMask != 0L) {
                if (viewModel != null) {
                    onlineFlow = viewModel.online;
                } else {
                    onlineFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, onlineFlow);
                if (onlineFlow != null) {
                    onlineValue = (Boolean) onlineFlow.getValue();
                } else {
                    onlineValue = null;
                }
                boolean isOnline = ViewDataBinding.safeUnbox(onlineValue);
                dirtyFlags = onlineMask != 0L ? isOnline ? dirtyFlags | 0x20000000L : dirtyFlags | 0x10000000L : dirtyFlags;
                if (isOnline) {
                    presenceType = PresenceType.ONLINE;
                } else {
                    presenceType = PresenceType.OFFLINE;
                }
            } else {
                onlineValue = null;
                onlineFlow = null;
                presenceType = null;
            }
            // The primary switch row shows only when primarySwitchVisible is true. Its checked
            // state is handled separately by bit 3.
            long primarySwitchMask = dirtyFlags & 0xa8000L;
            if (primarySwitchMask != 0L) {
                kotlinx.coroutines.flow.StateFlow primarySwitchFlow;
                if (viewModel != null) {
                    primarySwitchFlow = viewModel.primarySwitchVisible;
                } else {
                    primarySwitchFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, primarySwitchFlow);
                int visible;
                if (ViewDataBinding.safeUnbox(primarySwitchFlow != null ? (Boolean) primarySwitchFlow.getValue() : null)) {
                    visible = 1;
                } else {
                    visible = 0;
                }
                primarySwitchVisibility = visible != 0 ? 0 : 8;
                dirtyFlags = primarySwitchMask != 0L ? dirtyFlags | (visible != 0 ? 8388608L : 4194304L) : dirtyFlags;
            } else {
                primarySwitchVisibility = 0;
            }
            // 0xb0000 covers bits 16, 17 and 19, so only a change of the image url or a full
            // rebind reloads the image.
            if ((dirtyFlags & 0xb0000L) != 0L) {
                kotlinx.coroutines.flow.StateFlow imageUrlFlow;
                if (viewModel != null) {
                    imageUrlFlow = viewModel.imageUrl;
                } else {
                    imageUrlFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, imageUrlFlow);
                if (imageUrlFlow != null) {
                    imageUrl = (String) imageUrlFlow.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
        } else {
            // No relevant bit was set, so every value takes its default. Each view update below is
            // skipped as well, because every mask it tests lies inside the one tested above.
            sectionVisibility = 0;
            summaryIconVisibility = 0;
            imageUrl = null;
            nameBadgeDrawable = null;
            primarySwitchVisibility = 0;
            location = null;
            primarySwitchChecked = false;
            nameBadge = null;
            footerVisibility = 0;
            actionVisibility = 0;
            navigateVisibility = 0;
            presenceType = null;
            battery = null;
            progressVisibility = 0;
            nameBadgeShown = false;
            name = null;
            onlineValue = null;
            onlineFlow = null;
            charging = false;
            batteryLoading = false;
            listVisibility = 0;
        }
        boolean hideRetry;
        // Reached only when the badge is hidden. hideRetry then becomes true when the online value
        // is false or null. For example, a hidden badge with online true gives hideRetry false,
        // and the retry button shows.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                onlineFlow = viewModel.online;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 14, onlineFlow);
            // If the flow is null here, the value read in the first pass is used instead.
            boolean isOnline = ViewDataBinding.safeUnbox(onlineFlow != null ? (Boolean) onlineFlow.getValue() : onlineValue);
            hideRetry = !isOnline;
            dirtyFlags = (dirtyFlags & 0xa4000L) != 0L ? isOnline ? dirtyFlags | 0x20000000L : dirtyFlags | 0x10000000L : dirtyFlags;
        } else {
            hideRetry = false;
        }
        // A shown badge hides the retry button regardless of the online state. A shown badge with
        // online true therefore still gives 8.
        long retryMask = dirtyFlags & 0xa4004L;
        int retryVisibility;
        if (retryMask != 0L) {
            if (nameBadgeShown) {
                hideRetry = true;
            }
            if (retryMask != 0L) {
                dirtyFlags |= hideRetry ? 8796093022208L : 4398046511104L;
            }
            if (hideRetry) {
                retryVisibility = 8;
            } else {
                retryVisibility = 0;
            }
        } else {
            retryVisibility = 0;
        }
        // One-time setup of listeners, static texts and insets after invalidateAll().
        if ((dirtyFlags & 0x80000L) != 0L) {
            ConstraintLayout contentLayout = this.contentLayout;
            Boolean enabled = Boolean.TRUE;
            // Rounded outlines are applied once to the content layout, the scroll view, the
            // section, the empty layout, the list layout and the recycler view.
            BindingAdapters.applyRoundOutline(contentLayout, enabled, null, 0);
            BindingAdapters.applyRoundOutline(scrollView, enabled, null, 0);
            actionButton.setOnClickListener(mOpenSettingsListener);
            // The two buttons, the summary and the retry button get text sized by the factor 1.3.
            // This happens only in this one-time pass.
            DeviceViewUtils.setScaledTextSize(actionButton, 1.3F);
            DetailSwitchView detailSwitchView = switchView;
            // The switch titles and descriptions are set from fixed string resources. No flow
            // drives them, so they are not set again on later passes.
            detailSwitchView.setTitleText(detailSwitchView.getResources().getString(R.string.items_detail_lost_mode));
            switchView.setDescriptionVisible(true);
            DetailSwitchView detailSwitchView2 = switchView;
            detailSwitchView2.setDescriptionText(detailSwitchView2.getResources().getString(R.string.items_detail_lost_mode_description));
            BindingAdapters.applyRoundOutline(sectionLayout, enabled, null, 0);
            navigateButton.setOnClickListener(mNavigateListener);
            DeviceViewUtils.setScaledTextSize(navigateButton, 1.3F);
            SwitchItem switchItem = primarySwitch;
            switchItem.setTitleText(switchItem.getResources().getString(R.string.items_detail_notify_me_when_found));
            secondarySwitch.setSwitchDividerVisible(true);
            SwitchItem switchItem2 = secondarySwitch;
            switchItem2.setTitleText(switchItem2.getResources().getString(R.string.items_detail_left_behind_alert));
            DeviceViewUtils.setScaledTextSize(summaryView, 1.3F);
            DeviceViewUtils.setScaledTextSize(retryButton, 1.3F);
            BindingAdapters.applyRoundOutline(this.emptyLayout, enabled, null, 0);
            BindingAdapters.applyRoundOutline(listLayout, enabled, null, 0);
            RelativeRowBinding relativeRowBinding = rowBindingField;
            ClickCallback clickCallback = this.mFragmentListener;
            // The cast assumes the included row is a RelativeRowBindingImpl. A different row layout
            // fails here with ClassCastException.
            RelativeRowBindingImpl clickableRowBinding3 = (RelativeRowBindingImpl) relativeRowBinding;
            // Gives the row the share-link callback (id 2), marks the row's bit 0 dirty and
            // notifies the change. The row then rebinds with the new callback on its next pass.
            clickableRowBinding3.viewModelBinding = clickCallback;
            synchronized (clickableRowBinding3) {
                clickableRowBinding3.dirtyFlags |= 1L;
            }
            clickableRowBinding3.notifyPropertyChanged(35);
            clickableRowBinding3.requestRebind();
            RecyclerView recyclerView = this.recyclerView;
            // The spacing decoration takes the items_detail_list_inset resource for two of its
            // arguments, each resolved through StringUtil.getColorFromResource.
            DeviceViewUtils.addSpacingDecoration(recyclerView, null, StringUtil.getColorFromResource(recyclerView, R.dimen.items_detail_list_inset),
                    StringUtil.getColorFromResource(this.recyclerView, R.dimen.items_detail_list_inset), null);
            BindingAdapters.applyRoundOutline(this.recyclerView, enabled, null, 0);
        }
        // Mask 0xa0500 covers loading (bit 8) and the battery status (bit 10). The icon and the
        // time text do not depend on charging.
        if ((dirtyFlags & 0xa0500L) != 0L) {
            AppCompatImageView batteryIcon = this.batteryIcon;
            // While loading, the icon is hidden and keeps whatever drawable it had before.
            batteryIcon.setVisibility(!batteryLoading ? 0 : 8);
            if (!batteryLoading) {
                Resources resources = batteryIcon.getResources();
                BatteryLevel level;
                if (battery != null) {
                    level = battery.level;
                } else {
                    level = null;
                }
                // levelIndex is the level's ordinal plus 1, or -1 when there is no level. For
                // example, ordinal 1 gives 2 and the low icon, ordinal 2 gives 3 and the medium
                // icon, and ordinal 3 or higher gives the full icon. A null level gives -1 and,
                // like ordinal 0, the very-low icon.
                int levelIndex;
                if (level == null) {
                    levelIndex = -1;
                } else {
                    levelIndex = level.ordinal() + 1;
                }
                int iconRes = levelIndex != -1 && levelIndex != 1 ? levelIndex != 2 ? levelIndex != 3 ? R.drawable.items_detail_battery_full : R.drawable.items_detail_battery_medium : R.drawable.items_detail_battery_low
                        : R.drawable.items_detail_battery_very_low;
                batteryIcon.setImageDrawable(resources.getDrawable(iconRes, null));
            }
            AppCompatTextView timeText = batteryTimeText;
            int timeVisible;
            // The time text shows only when loading has finished and a battery status exists.
            // Otherwise it is hidden and its old text is left in place.
            if (!batteryLoading && battery != null) {
                timeVisible = 1;
            } else {
                timeVisible = 0;
            }
            timeText.setVisibility(timeVisible != 0 ? 0 : 8);
            if (timeVisible != 0 && battery != null) {
                Context context = timeText.getContext();
                // The updated value is multiplied by 1000 and passed to formatTimeAgo as a decimal
                // string.
                timeText.setText(DeviceViewUtils.formatTimeAgo(context, String.valueOf(1000 * battery.updated)));
            }
        }
        if ((dirtyFlags & 0xa0100L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // The text is chosen in order: loading first, then a missing level, then the level's
        // ordinal. Ordinal 0 reads as charging when the charging flow is true.
        if ((dirtyFlags & 0xa0502L) != 0L) {
            AppCompatTextView batteryText = this.batteryText;
            Context context = batteryText.getContext();
            BatteryLevel level;
            if (battery != null) {
                level = battery.level;
            } else {
                level = null;
            }
            String string;
            if (batteryLoading) {
                string = context.getString(R.string.items_detail_battery_checking);
            } else if (level == null) {
                string = context.getString(R.string.items_detail_battery_unknown);
            } else {
                int ordinal = level.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            string = context.getString(R.string.items_detail_battery_ok);
                        } else {
                            string = context.getString(R.string.items_detail_battery_ok);
                        }
                    } else {
                        string = context.getString(R.string.items_detail_battery_low);
                    }
                } else if (charging) {
                    string = context.getString(R.string.items_detail_battery_charging);
                } else {
                    string = context.getString(R.string.items_detail_battery_very_low);
                }
            }
            batteryText.setText(string);
            BatteryLevel colorLevel;
            if (battery != null) {
                colorLevel = battery.level;
            } else {
                colorLevel = null;
            }
            // The warning color is used only for VeryLow when not loading. Every other case sets
            // the normal color, so an earlier warning color is replaced.
            if (!batteryLoading && colorLevel != null && colorLevel == BatteryLevel.VeryLow) {
                batteryText.setTextColor(batteryText.getResources().getColor(R.color.items_detail_battery_warning, null));
            } else {
                batteryText.setTextColor(batteryText.getResources().getColor(R.color.items_detail_battery_text, null));
            }
        }
        // A null url leaves the current image, and an empty url sets the placeholder. Any other
        // url is loaded by Glide with a cross-fade, falling back to the placeholder on error.
        if ((dirtyFlags & 0xb0000L) != 0L) {
            AppCompatImageView view = imageView;
            if (imageUrl != null) {
                if (imageUrl.length() == 0) {
                    view.setImageResource(R.drawable.items_card_icon_placeholder);
                } else {
                    RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(imageUrl);
                    DrawableTransitionOptions options = new DrawableTransitionOptions();
                    options.transition(new DrawableCrossFadeFactory.Builder().build());
                    request.transition(options).error(R.drawable.items_card_icon_placeholder).into(view);
                }
            }
        }
        if ((dirtyFlags & 0xa0004L) != 0L) {
            AppCompatTextView view = nameView;
            if (nameBadgeDrawable != null) {
                // setCompoundDrawablesRelative draws a drawable only within bounds that are
                // already set, so the bounds are set to the intrinsic size first. The top, end and
                // bottom drawables are kept as they are.
                nameBadgeDrawable.setBounds(0, 0, nameBadgeDrawable.getIntrinsicWidth(), nameBadgeDrawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(nameBadgeDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        if ((dirtyFlags & 0xa0204L) != 0L) {
            AppCompatTextView view = nameView;
            String string;
            if (name != null) {
                // A blank name shows the default name, and a null name clears the text.
                if (kotlin.text.StringsKt.isBlank(name)) {
                    string = view.getContext().getString(R.string.notification_default_name);
                } else {
                    string = name;
                }
            } else {
                string = null;
            }
            view.setText(string);
            String badgeDescription;
            if (Boolean.TRUE.equals(nameBadge)) {
                badgeDescription = view.getContext().getString(R.string.items_card_power_saving);
            } else {
                badgeDescription = "";
            }
            // Joins the visible text and the badge description with ", ", skipping null or empty
            // parts. For example, the name Keys with the badge shown gives "Keys, " followed by
            // the power-saving text; without the badge it gives just "Keys".
            CharSequence[] sequences = {view.getText(), badgeDescription};
            ArrayList<CharSequence> list = new ArrayList<>();
            for (int index = 0; index < 2; index++) {
                CharSequence sequence = sequences[index];
                if (sequence != null && sequence.length() > 0) {
                    list.add(sequence);
                }
            }
            view.setContentDescription(kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
        }
        if ((dirtyFlags & 0xa0040L) != 0L) {
            footerView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0xa0001L) != 0L) {
            AppCompatTextView view = timeView;
            // An encrypted location hides the time. A missing location keeps the time visible and
            // passes a null timestamp to formatTimeAgo.
            view.setVisibility(location != null && location.encrypted ? 8 : 0);
            String timestamp = location != null && location.encrypted || location == null ? null : Long.valueOf(location.updatedTime).toString();
            view.setText(DeviceViewUtils.formatTimeAgo(view.getContext(), timestamp));
            AppCompatTextView addressText = addressView;
            String string;
            // The address shows the offline label for an encrypted location. It shows the scanning
            // text for a null location or a null subtitle.
            if (location != null) {
                if (location.encrypted) {
                    string = addressText.getResources().getString(R.string.device_label_offline);
                } else {
                    string = DeviceViewUtils.buildSubtitle(addressText, location.address, "");
                }
                if (string == null) {
                    string = addressText.getContext().getString(R.string.scanning_your_area);
                }
            } else {
                string = addressText.getContext().getString(R.string.scanning_your_area);
            }
            addressText.setText(string);
            View indicatorView = this.mboundView4;
            // Only a location whose source equals 2 shows mboundView4. A missing location counts
            // as source 0, which hides it.
            indicatorView.setVisibility((location != null ? location.source : 0) == 2 ? 0 : 8);
        }
        if ((dirtyFlags & 0xa0200L) != 0L) {
            AppCompatButton button = actionButton;
            // The label is formatted with the current name. The name is null here if the name flow
            // or the view model is null.
            button.setText(button.getContext().getString(R.string.items_detail_open_settings, name));
        }
        if ((dirtyFlags & 0xa0080L) != 0L) {
            actionContainer.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0xa0800L) != 0L) {
            sectionLayout.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0xa2000L) != 0L) {
            navigateButton.setVisibility(navigateVisibility);
        }
        if ((dirtyFlags & 0xa8000L) != 0L) {
            primarySwitch.setVisibility(primarySwitchVisibility);
        }
        if ((dirtyFlags & 0xa0008L) != 0L) {
            // Sets only the checked state. The switch row's visibility is handled by bit 15 above.
            primarySwitch.setSwitchChecked(primarySwitchChecked);
        }
        if ((dirtyFlags & 0xa1000L) != 0L) {
            summaryIcon.setVisibility(summaryIconVisibility);
        }
        if ((dirtyFlags & 0xa4000L) != 0L) {
            // The presence type is null only when this mask was not set, and in that case this
            // call is skipped.
            DeviceViewUtils.setPresenceIcon(summaryIcon, presenceType);
        }
        if ((dirtyFlags & 0xa4004L) != 0L) {
            retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0xa0010L) != 0L) {
            emptyText.setVisibility(listVisibility);
            // The empty text and the list share one visibility value, so they always show or hide
            // together.
            this.recyclerView.setVisibility(listVisibility);
        }
        // Runs the included row's pending bindings in the same pass, even when no bit of this
        // binding was set, so the row updates together with this layout.
        rowBindingField.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included row has work of
        // its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rowBindingField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 19. Every field mask tested in executeBindings includes it, so the
            // next pass rereads every input and repeats the one-time setup.
            mDirtyFlags = 524288L;
        }
        // The row is invalidated too, so its next pass rebinds everything as well.
        rowBindingField.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0, a change of the whole observed value, marks a bit. Local id n sets bit 1
        // << n, and returning true makes the framework request a rebind. For example, an emission
        // from the online flow (id 14) sets 0x4000.
        switch (localFieldId) {
            case 0:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    // Id 5 belongs to the included row. Its bit 0x20 lies outside every value mask
                    // in executeBindings, so it only lets the row's own pass run.
                    RelativeRowBinding rowBinding = (RelativeRowBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            case 7:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            case 8:
                {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            case 9:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            case 10:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                            return true;
                        }
                    }
                    break;
                }
            case 11:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                            return true;
                        }
                    }
                    break;
                }
            case 12:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                            return true;
                        }
                    }
                    break;
                }
            case 13:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                            return true;
                        }
                    }
                    break;
                }
            case 14:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                            return true;
                        }
                    }
                    break;
                }
            case 15:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000L;
                            return true;
                        }
                    }
                    break;
                }
            case 16:
                {
                    StateFlow flow = (StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000L;
                            return true;
                        }
                    }
                    break;
                }
            // Unknown ids, and any fieldId other than 0, report no change and trigger no rebind.
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The row gets the same owner, so its LiveData and flow observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rowBindingField.setLifecycleOwner(lifecycleOwner);
    }

    /** The screens opened from the detail take the item's id under "device_id", as the detail itself does. */
    private static Bundle deviceArgs(String deviceId) {
        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        return args;
    }
}
