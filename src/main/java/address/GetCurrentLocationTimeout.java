/*
 * No-argument callback that, when invoked, logs an error naming the timeout it was built with and
 * returns Unit.
 */
package address;

import kotlin.jvm.functions.Function0;
import app.log.Logger2;
import kotlin.Unit;

public final class GetCurrentLocationTimeout implements Function0 {
    public final long timeoutMillis;

    public GetCurrentLocationTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        Logger2 logger = Logger2.INSTANCE;
        // For a timeout of 5000 the message reads "timeout error: 5000".
        Logger2.logError("GetCurrentLocation", "invoke", "timeout error: " + this.timeoutMillis);
        return Unit.INSTANCE;
    }
}
