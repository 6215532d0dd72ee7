/*
 * Bundles the server-side collaborators passed to the constructor with two fixed one-minute cache
 * durations; every field is final and set once.
 */
package server.settings;

import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

import app.tagsettings.FindClientProvider;
import app.flow2.ClientProviderHolder;
import app.location.MultiTypeHandler;
import request.FindDataRequest;
import java.util.List;
import config.ConfigSource;

public final class ServerSettings {
    public final FindClientProvider config;
    public final ClientProviderHolder pinResolver;
    public final List networkClient;
    public final MultiTypeHandler sessionStore;
    public final FindDataRequest logger;
    /** How long, in milliseconds, a tag's lost mode and a user's E2EE key stay cached. */
    public final long CANCEL_LOSTMODE_CACHE_TIME = 60000L;
    /**
     * Also 60000 ms, one minute; neither duration comes from the constructor.
     */
    public final long keyCacheTtlMs = 60000L;

    public ServerSettings(FindClientProvider serverConfig, ClientProviderHolder clientProviderHolder, MultiTypeHandler serverEndpoint, ConfigSource privacyPolicy, FindDataRequest accessToken, List networkStack) {
        // Of the constructor's arguments, only pinResolver goes through a null check; the stored
        // references are kept as given.
        Intrinsics.checkNotNullParameter(clientProviderHolder, "pinResolver");
        HelperUtils.checkNotNull(2, "serverConfig");
        HelperUtils.checkNotNull(1, "logLevel");
        this.config = serverConfig;
        this.pinResolver = clientProviderHolder;
        this.sessionStore = serverEndpoint;
        this.logger = accessToken;
        this.networkClient = networkStack;
    }
}
