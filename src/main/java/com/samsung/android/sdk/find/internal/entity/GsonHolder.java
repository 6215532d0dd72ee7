package com.samsung.android.sdk.find.internal.entity;

import com.google.gson.j;

/**
 * Each holder builds its own Gson instance once, at construction.
 */
public final class GsonHolder {
    public final j gson;

    public GsonHolder() {
        gson = new j();
    }
}
