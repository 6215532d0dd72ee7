/*
 * Static provision helper that asks a DatabaseModule to build the AppDatabase from a context and
 * Gson, then uses Dagger's check to reject a null result before returning it.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

public abstract class AppDatabaseFactory implements Factory {
    public static AppDatabase providesAppDatabase(DatabaseModule databaseModule, Context context, Gson gson) {

        AppDatabase providesAppDatabase = databaseModule.providesAppDatabase(context, gson);
        dagger.internal.Preconditions.checkNotNullFromProvides(providesAppDatabase);
        return providesAppDatabase;
    }
}
