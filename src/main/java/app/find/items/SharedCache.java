/*
 * One static ConcurrentHashMap shared process-wide, usable from several threads without external
 * locking.
 */
package app.find.items;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

}
