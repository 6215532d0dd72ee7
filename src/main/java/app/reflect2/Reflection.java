/*
 * Holds the process-wide ReflectionFactory, chosen once when the class loads.
 */
package app.reflect2;

import reflectimpl.ItemCallback;

public abstract class Reflection {

    public static final ReflectionFactory factory;

    static {
        ReflectionFactory reflectionFactory;
        try {
            // Lets the catch clause below name ClassNotFoundException.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Uses an ItemCallback instance when it is a ReflectionFactory; a failed cast or
            // instantiation leaves null, and the plain ReflectionFactory is used instead.
            reflectionFactory = (ReflectionFactory) ItemCallback.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            reflectionFactory = null;
        }
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }
}
