/*
 * Wraps one default-configured Gson instance, created once per holder.
 */
package com.samsung.android.sdk.find.internal.entity;

import com.google.gson.Gson;

public final class GsonHolder {
    public final Gson gson;

    public GsonHolder() {
        gson = new Gson();
    }
}
