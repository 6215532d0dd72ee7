/*
 * Gives one shared instance of a final class that has no fields or methods.
 */
package app.analytics3;

/**
 * Shared stateless instance.
 */
public final class DefaultLogger {

    public static final DefaultLogger INSTANCE = new DefaultLogger();
}
