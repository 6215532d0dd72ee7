/*
 * Extends Future with a way to register a listener together with the executor it should run on.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
