/*
 * Holds a Parcel, some position and mode numbers, and two caches keyed by class name. The caches
 * serve reflective lookups of the companion class and the write method for a given type.
 * findWriteMethod calls resolveParcelizer on a cache miss, so each class name costs one class load
 * and one method lookup, and later calls hit the caches. Both caches must be ListOwnerTypeMapping
 * instances, or the casts throw ClassCastException.
 */
package app.parcel2;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import app.collection.CacheMap;
import app.collection.ListOwnerTypeMapping;

public final class ParcelWriter {
    public final CacheMap classCache;
    public final int flags;
    public final int lastPosition;
    public final CacheMap methodCache;
    public final SparseIntArray positionMap;
    public final Parcel parcel;
    public final int position;
    public final int version;
    public final String tag;

    public ParcelWriter(
            Parcel parcel,
            int mode,
            int flags,
            String tag,
            CacheMap extraCache,
            CacheMap methodCache,
            CacheMap classCache) {
        super();
        this.methodCache = methodCache;
        this.classCache = classCache;
        this.positionMap = new SparseIntArray();
        // lastPosition starts at -1, while version and position both take mode.
        this.lastPosition = -1;
        this.parcel = parcel;
        this.version = mode;
        this.flags = flags;
        this.position = mode;
        this.tag = tag;
    }

    // Loads the generated "<SimpleName>Parcelizer" class from the same package and caches it.
    public final Class resolveParcelizer(Class<?> clazz) throws ClassNotFoundException {
        Class result;
        ListOwnerTypeMapping cache;
        lookup: {
            String className = clazz.getName();
            cache = (ListOwnerTypeMapping) this.classCache;
            Class cached = (Class) cache.get(className);
            if (cached == null) {
                // initialize is false, so the class is loaded but its static initializers do not
                // run yet. Example: a.b.Foo resolves to a.b.FooParcelizer, and a nested class
                // contributes only its simple name. Nothing is cached if loading throws
                // ClassNotFoundException.
                cached =
                        Class.forName(
                                clazz.getPackage().getName()
                                        + '.'
                                        + clazz.getSimpleName()
                                        + "Parcelizer",
                                false,
                                clazz.getClassLoader());
                result = cached;
                cache.put(clazz.getName(), cached);
                break lookup;
            }

            result = cached;
        }

        return result;
    }

    public final Method findWriteMethod(Class<?> clazz)
            throws ClassNotFoundException, NoSuchMethodException {
        String className = clazz.getName();
        ListOwnerTypeMapping cache = (ListOwnerTypeMapping) this.methodCache;
        Method method = (Method) cache.get(className);
        Method result;
        if (method == null) {
            Class parcelizer = resolveParcelizer(clazz);
            System.currentTimeMillis();
            // getDeclaredMethod matches parameter types exactly, so the method must take clazz
            // itself, not a supertype, followed by a ParcelWriter.
            result =
                    parcelizer.getDeclaredMethod(
                            "write", clazz, ParcelWriter.class);
            cache.put(clazz.getName(), result);
        } else {
            result = method;
        }

        return result;
    }
}
