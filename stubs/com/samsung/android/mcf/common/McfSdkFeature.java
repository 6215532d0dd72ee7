// Stand-in for the maker's MCF SDK feature names (not served): only the members this app calls.
package com.samsung.android.mcf.common;

public enum McfSdkFeature {
    Messaging,
    BleProvider
}
