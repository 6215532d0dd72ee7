/*
 * Exposes one shared instance and a static weak-keyed map, whose entries drop once their keys are
 * collected.
 */
package app.find.coroutine2;

import java.util.WeakHashMap;

public final class SingletonCache {
    public static final SingletonCache INSTANCE = new SingletonCache();
    public static final WeakHashMap cache = new WeakHashMap();
}
