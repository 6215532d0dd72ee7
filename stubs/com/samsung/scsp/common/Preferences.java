package com.samsung.scsp.common;

import android.content.SharedPreferences;

/**
 * Stand-in for the maker's SCSP SDK preferences holder (not served): the SharedPreferences file that
 * its PreferenceItem keys read and write.
 */
public class Preferences {
    public final SharedPreferences sharedPreferences;

    public Preferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
