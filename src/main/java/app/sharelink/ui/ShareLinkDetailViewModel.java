package app.sharelink.ui;

import app.find.items.ItemListViewModel2;
import app.adapter.DelegatingAdapter;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import app.log.Logger2;

/**
 * Holds state for showing an existing share link for one device. Loading starts in the
 * constructor.
 */
public final class ShareLinkDetailViewModel extends ViewModel {
    public final O1.c_2 repository;
    public final ItemListViewModel2 itemDataStore;
    public final DelegatingAdapter preferences;
    public final O1.d_2 sessionStore;
    public final String deviceId;
    /**
     * Placeholder until loading supplies the real name; the delete dialog may show this default.
     */
    public String deviceName;
    public final MutableStateFlow loading;
    public final StateFlow loadingState;
    public final MutableStateFlow linkState;
    public final StateFlow linkStateFlow;

    public ShareLinkDetailViewModel(O1.c_2 repository, ItemListViewModel2 itemDataStore, DelegatingAdapter preferences, O1.d_2 sessionStore, String deviceId) {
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
        Logger2.logInfo("ShareLinkDetailViewModel", "init", "deviceId: " + r5.a.c(deviceId, false));
        // Three loaders are launched in the order 2, 1, 0. They run concurrently, so launch order
        // does not fix their completion order.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareLinkLoadCoroutine(this, null, 2));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareLinkLoadCoroutine(this, null, 1));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareLinkLoadCoroutine(this, null, 0));
    }
}
