package remote.dispatch;

import app.remote.RemoteFindService;

import dispatchers.CoroutineDispatchers;

import checks.Intrinsics;

public final class RemoteDispatchHolder {

    public final RemoteFindService remoteInterface;
    public final CoroutineDispatchers dispatchers;

    /**
     * Both arguments are required; a null one fails at once, before any field is set.
     */
    public RemoteDispatchHolder(RemoteFindService remoteFindService, CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.checkNotNullParameter(remoteFindService, "remoteInterface");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");

        this.remoteInterface = remoteFindService;
        this.dispatchers = coroutineDispatchers;
    }
}
