package app.sharelink.ui;

import app.find.items.ItemListViewModel2;
import app.adapter.DelegatingAdapter;

import Od.C_2;

import Rd.U_2;
import Rd.Z_2;
import Rd.l0_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;

import app.log.Logger2;

/**
 * Holds state for showing an existing share link for one device. Loading starts in the
 * constructor.
 */
public final class ShareLinkDetailViewModel extends f0_2 {
    public final O1.c_2 repository;
    public final ItemListViewModel2 itemDataStore;
    public final DelegatingAdapter preferences;
    public final O1.d_2 sessionStore;
    public final String deviceId;
    /**
     * Placeholder until loading supplies the real name; the delete dialog may show this default.
     */
    public String deviceName;
    public final l0_2 loading;
    public final U_2 loadingState;
    public final l0_2 linkState;
    public final U_2 linkStateFlow;

    public ShareLinkDetailViewModel(O1.c_2 repository, ItemListViewModel2 itemDataStore, DelegatingAdapter preferences, O1.d_2 sessionStore, String deviceId) {
        uc.k_2.f(itemDataStore, "itemDataStore");
        uc.k_2.f(deviceId, "deviceId");
        this.repository = repository;
        this.itemDataStore = itemDataStore;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.deviceId = deviceId;
        this.deviceName = "SmartTag";
        this.loading = Z_2.c(Boolean.FALSE);
        this.loadingState = new U_2(this.loading);
        this.linkState = Z_2.c(null);
        this.linkStateFlow = new U_2(this.linkState);
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("ShareLinkDetailViewModel", "init", "deviceId: " + r5.a.c(deviceId, false));
        // Three loaders are launched in the order 2, 1, 0. They run concurrently, so launch order
        // does not fix their completion order.
        C_2.u(a0_2.i(this), null, null, new ShareLinkLoadCoroutine(this, null, 2), 3);
        C_2.u(a0_2.i(this), null, null, new ShareLinkLoadCoroutine(this, null, 1), 3);
        C_2.u(a0_2.i(this), null, null, new ShareLinkLoadCoroutine(this, null, 0), 3);
    }
}
