/*
 * Bundles a context, an account supplier and a configuration; the builder substitutes a freshly
 * built default configuration when none is given.
 */
package com.samsung.scsp.framework.core;

import android.content.Context;

import app.state.PlaceStore;

/** Stand-in for the SCSP SDK's suppliers (not served): the context, the account source and the configuration. */
public final class ScspSuppliers {
    public final Context context;
    public final PlaceStore.AccountSupplier accountSupplier;
    public final ScspConfig config;

    ScspSuppliers(Context context, PlaceStore.AccountSupplier accountSupplier, ScspConfig config) {
        this.context = context;
        this.accountSupplier = accountSupplier;
        this.config = config;
    }

    public static final class Builder {
        private final Context context;
        private final PlaceStore.AccountSupplier accountSupplier;
        private ScspConfig config;

        public Builder(Context context, PlaceStore.AccountSupplier accountSupplier) {
            this.context = context;
            this.accountSupplier = accountSupplier;
        }

        public Builder with(ScspConfig config) {
            this.config = config;
            return this;
        }

        public ScspSuppliers build() {
            return new ScspSuppliers(context, accountSupplier, config != null ? config : new ScspConfig.Builder().build());
        }
    }
}
