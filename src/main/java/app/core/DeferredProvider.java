package app.core;

/** How long a snackbar stays on screen. */
public enum DeferredProvider {
    LONG, SHORT
}
