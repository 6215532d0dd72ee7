package app.analytics3;

import logging.Logger;

/**
 * Shared stateless instance.
 */
public final class DefaultLogger implements Logger {

    /**
     * Single shared logger; it keeps no state, so one instance serves all callers.
     */
    public static final DefaultLogger INSTANCE = new DefaultLogger();
}
