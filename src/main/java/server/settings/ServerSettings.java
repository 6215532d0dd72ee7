package server.settings;

import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

import app.tagsettings.FindClientProvider;
import app.flow2.ClientProviderHolder;
import app.location.MultiTypeHandler;
import dispatchers.FindDataRequest;
import app.history2.SortedEventList;
import config.ConfigSource;

/**
 * Holds the server-side collaborators. Of the constructor arguments, privacyPolicy is not stored.
 */
public final class ServerSettings {
    public final FindClientProvider config;
    public final ClientProviderHolder pinResolver;
    public final SortedEventList networkClient;
    public final MultiTypeHandler sessionStore;
    public final FindDataRequest logger;

    public ServerSettings(FindClientProvider serverConfig, ClientProviderHolder clientProviderHolder, MultiTypeHandler serverEndpoint, ConfigSource privacyPolicy, FindDataRequest accessToken, SortedEventList networkStack) {
        // Only pinResolver is checked for null. The two HelperUtils calls check constant ints, not
        // the arguments.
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
