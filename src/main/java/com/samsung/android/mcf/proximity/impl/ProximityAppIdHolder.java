/*
 * Singleton holding the app id. In this code initialize sets it, onServiceConnected reads it to
 * register the callback, and release resets it to 0.
 */
package com.samsung.android.mcf.proximity.impl;

/**
 * Holder for the app id set at initialization.
 */
public class ProximityAppIdHolder {

    public static class SingletonHolder {
        private static final ProximityAppIdHolder INSTANCE = new ProximityAppIdHolder();

        private SingletonHolder() {
        }
    }

    public static ProximityAppIdHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * volatile makes a value written by a task on one pool thread visible to reads from any other
     * thread.
     */
    private volatile int mAppId = 0;

    private ProximityAppIdHolder() {
    }

    public int getAppId() {
        return mAppId;
    }

    public void setAppId(int id) {
        mAppId = id;
    }
}
