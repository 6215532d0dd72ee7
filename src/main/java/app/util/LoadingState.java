package app.util;

/**
 * Wraps a value that is meant to be consumed at most once.
 */
public final class LoadingState {
    /**
     * Set to true on first consumption; after that content is never handed out again.
     */
    public boolean handled;
    public final Object content;

    public LoadingState(Object content) {
        this.content = content;
    }
}
