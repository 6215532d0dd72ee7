/*
 * Hands out one TOA manager and one TDOA manager per Android Context, creating each on first
 * request and caching it in static tables so that later calls with the same context get the same
 * instance.
 */
package com.samsung.uwb.pseudorangemultilateration;

import android.content.Context;

import com.samsung.uwb.pseudorangemultilateration.tdoa.TdoaManager;
import com.samsung.uwb.pseudorangemultilateration.toa.ToaManager;

import java.util.Hashtable;

/**
 *  Class for TOA/TDOA Manager
 * {@hide}
 */
final public class MultilaterationManager {
    static Hashtable<Context, ToaManager> mToaManagerTable = new Hashtable<>();
    static Hashtable<Context, TdoaManager> mTdoaManagerTable = new Hashtable<>();

    /**
     * Hashtable rejects null keys, so a null context throws NullPointerException here and in
     * getToaManager.
     */
    public static TdoaManager getTdoaManager(Context context) {
        TdoaManager manager = null;

        manager = mTdoaManagerTable.get(context);
        if (manager == null) {

            manager = new TdoaManager();
            mTdoaManagerTable.put(context, manager);
        }

        return manager;
    }
    public static ToaManager getToaManager(Context context) {
        ToaManager manager = null;

        manager = mToaManagerTable.get(context);
        if (manager == null) {

            manager = new ToaManager();
            mToaManagerTable.put(context, manager);
        }

        return manager;
    }



}
