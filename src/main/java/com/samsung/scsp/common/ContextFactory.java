/*
 * Process-wide store for the base and application Context, held as suppliers in one static
 * ContextHolder; both getters return null until something is attached. attachApplicationContext
 * sets both suppliers, while attachBaseContext sets only the base. Calling
 * attachApplicationContext after attachBaseContext therefore replaces the base context as well.
 */
package com.samsung.scsp.common;

import android.content.Context;

import java.util.function.Supplier;

public class ContextFactory {

    private static final ContextHolder contextHolder = new ContextHolder();

    public static class ContextHolder {
        private Supplier<Context> baseContext = ContextHolder::defaultBaseContext;
        private Supplier<Context> applicationContext = ContextHolder::defaultApplicationContext;

        private ContextHolder() {
        }

        private static Context defaultBaseContext() {
            return null;
        }
        private static Context defaultApplicationContext() {
            return null;
        }
    }

    public static void attachApplicationContext(Context context) {
        contextHolder.applicationContext = () -> context;
        contextHolder.baseContext = () -> context;
    }

    public static void attachBaseContext(Context context) {
        contextHolder.baseContext = () -> context;
    }

    public static Context getApplicationContext() {
        return contextHolder.applicationContext.get();
    }

    public static Context getBaseContext() {
        return contextHolder.baseContext.get();
    }

}
