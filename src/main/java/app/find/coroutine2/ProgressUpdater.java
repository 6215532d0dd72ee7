package app.find.coroutine2;

import work.Logger2;

/**
 * Its only effect is computing the prefixed tag at class load; the result is discarded.
 */
public final class ProgressUpdater {
    static {
        Logger2.tagWithPrefix("WorkProgressUpdater");
    }
}
