package com.samsung.scsp.framework.core;

/** Stand-in for the SCSP SDK's configuration (not served); the app builds the default one. */
public final class ScspConfig {
    private ScspConfig() {
    }

    public static final class Builder {
        public ScspConfig build() {
            return new ScspConfig();
        }
    }
}
