package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's dispatcher module: hands out the dispatcher that repositories, workers and data stores
 * run their blocking work on.
 */
public final class DispatcherModule {
    private DispatcherModule() {
    }

    public static CoroutineDispatcher provideDispatcher() {
        return Dispatchers.getIO();
    }
}
