/*
 * ViewModel state for creating a share link for one device. It keeps the handles it was given, the
 * current link text, a loading flag, a link state and an availableUntil value, and exposes the two
 * flows read-only. The constructor logs the masked device id and then starts
 * ShareLinkWork.collectLinkResource with itself.
 */
package app.sharelink.ui;

import app.flow2.ClientProviderHolder;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


import app.log.Logger2;

import androidx.lifecycle.ViewModel;

public final class ShareLinkCreationViewModel extends ViewModel {
    public final app.env.ServerEnvReader serverEnvUtil;
    public final account.AccountManager2 repository;
    public final ClientProviderHolder preferences;
    public final app.ui.satellite.NetworkStateHolder sessionStore;
    public final String deviceId;
    /**
     * Starts empty and is not final, so it can be replaced after construction.
     */
    public String shareLink;
    public final MutableStateFlow loading;
    /**
     * Read-only view over loading, so observers can read the flag but not set it.
     */
    public final StateFlow loadingState;
    /**
     * Starts null, before any value has been emitted.
     */
    public final MutableStateFlow linkState;
    public final StateFlow linkStateFlow;
    /**
     * Not final, so its initial value of 604800 can be overwritten later.
     */
    public long availableUntil;

    public ShareLinkCreationViewModel(app.env.ServerEnvReader serverEnvUtil, account.AccountManager2 repository, ClientProviderHolder preferences, app.ui.satellite.NetworkStateHolder sessionStore, String deviceId) {
        // Only serverEnvUtil and deviceId are checked; repository, preferences and sessionStore
        // are stored even if null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverEnvUtil, "serverEnvUtil");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.serverEnvUtil = serverEnvUtil;
        this.repository = repository;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        this.deviceId = deviceId;
        this.shareLink = "";
        this.loading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.loading);
        this.linkState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.linkStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.linkState);
        this.availableUntil = 604800L;
        Logger2 logger = Logger2.INSTANCE;
        // The id is masked before it is logged, so the log line does not carry it in full.
        Logger2.logInfo("ShareLinkCreationViewModel", "init", "deviceId: " + app.util.DeviceIdMasker.mask(deviceId, false));
        // Starts from the constructor in the model's scope, so it is cancelled when the model is
        // cleared.
        ShareLinkWork.collectLinkResource(this);
    }
}
