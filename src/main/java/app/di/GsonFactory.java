package app.di;

import app.dagger.check.MarketingActionUtils;

import com.google.gson.Gson;

import inject.ComponentProvider;

public abstract class GsonFactory implements ComponentProvider {
    /**
     * Wraps the module's Gson and checks the result is not null.
     */
    public static Gson provideGson(DatabaseModule databaseModule) {
        Gson provideGson = databaseModule.provideGson();
        MarketingActionUtils.checkNotNull(provideGson);
        return provideGson;
    }
}
