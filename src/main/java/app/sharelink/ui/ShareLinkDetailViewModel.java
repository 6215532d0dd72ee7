/*
 * ViewModel state for one device's existing share link: a display name, a loading flag, a link
 * state, the link text and a delete outcome, each exposed as a StateFlow except the name. The
 * constructor checks itemDataStore and deviceId, logs the masked id and starts ShareLinkWork.load
 * with itself. ShareLinkClickListener2 reads deviceName when it builds its delete dialog.
 */
package app.sharelink.ui;

import app.find.items.ItemListDataStore;
import app.flow2.ClientProviderHolder;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import app.log.Logger2;

public final class ShareLinkDetailViewModel extends ViewModel {
    public final account.AccountManager2 repository;
    public final ItemListDataStore itemDataStore;
    public final ClientProviderHolder preferences;
    public final app.ui.satellite.NetworkStateHolder sessionStore;
    public final String deviceId;
    /**
     * Starts with a fixed default and is not final, so it can be replaced after construction.
     */
    public String deviceName;
    public final MutableStateFlow loading;
    public final StateFlow loadingState;
    public final MutableStateFlow linkState;
    public final StateFlow linkStateFlow;
    /** The link's address: empty until loaded, and again once the link is deleted. */
    public final MutableStateFlow<String> link = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
    /**
     * Read-only view over link for observers.
     */
    public final StateFlow<String> shareLink = kotlinx.coroutines.flow.FlowKt.asStateFlow(link);
    /** Set when a delete has gone through (true) or the server refused it (false). */
    public final MutableStateFlow<Boolean> deleted = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /**
     * link, shareLink and deleted are field initializers, which Java runs before this constructor
     * body, so they already exist when load receives this.
     */
    public ShareLinkDetailViewModel(account.AccountManager2 repository, ItemListDataStore itemDataStore, ClientProviderHolder preferences, app.ui.satellite.NetworkStateHolder sessionStore, String deviceId) {
        // repository, preferences and sessionStore are not checked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemDataStore, "itemDataStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.repository = repository;
        this.itemDataStore = itemDataStore;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.deviceId = deviceId;
        this.deviceName = "SmartTag";
        this.loading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.loading);
        this.linkState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.linkStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.linkState);
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("ShareLinkDetailViewModel", "init", "deviceId: " + app.util.DeviceIdMasker.mask(deviceId, false));
        // The item's name and its link load in the model's scope (ShareLinkWork.load).
        ShareLinkWork.load(this);
    }
}
