/*
 * Serves location history by passing each request to HistoryFetch.fetchHistory along with the held
 * remote service. The constructor rejects null arguments through Intrinsics, which throws before
 * any field is set.
 */
package remote.dispatch;

import app.remote.RemoteFindService;

import dispatch.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;
import history.HistoryProviderContract;
import kotlin.coroutines.Continuation;

public final class RemoteDispatchHolder implements HistoryProviderContract {

    public final RemoteFindService remoteInterface;
    public final CoroutineDispatchers dispatchers;

    public RemoteDispatchHolder(RemoteFindService remoteFindService, CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.checkNotNullParameter(remoteFindService, "remoteInterface");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");

        this.remoteInterface = remoteFindService;
        this.dispatchers = coroutineDispatchers;
    }

    /** One page of a tag's location history (msgConnId names the tag). */
    @Override
    public Object fetchLocations(Boolean byTagDevice, Integer maxResults, Long minTimestampEpochSecond, Long maxTimestampEpochSecond, String msgConnId, String namespace, String pageToken, Continuation continuation) {
        // A null msgConnId becomes the empty string; the page size, time bounds, page token and
        // continuation pass through unchanged, and the call's result is returned as is.
        return HistoryFetch.fetchHistory(remoteInterface, msgConnId == null ? "" : msgConnId, maxResults, minTimestampEpochSecond, maxTimestampEpochSecond, pageToken, continuation);
    }
}
