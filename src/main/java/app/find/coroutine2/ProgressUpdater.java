/*
 * Only builds a prefixed log tag when the class loads; keeps no state.
 */
package app.find.coroutine2;

import androidx.work.Logger;

public final class ProgressUpdater {
    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
