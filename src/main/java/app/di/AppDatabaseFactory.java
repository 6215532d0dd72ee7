package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.app.find.core.database.AppDatabase;

import inject.ComponentProvider;
import app.dagger.check.MarketingActionUtils;

public abstract class AppDatabaseFactory implements ComponentProvider {
    /**
     * Delegates database creation to the module and rejects a null result.
     */
    public static AppDatabase providesAppDatabase(DatabaseModule databaseModule, Context context, Gson gson) {

        AppDatabase providesAppDatabase = databaseModule.providesAppDatabase(context, gson);
        MarketingActionUtils.checkNotNull(providesAppDatabase);
        return providesAppDatabase;
    }
}
