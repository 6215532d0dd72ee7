/*
 * Builds the app's Room database and the Gson instance used by its JSON list converter, with
 * providesAppDatabase registering converter instances and migrations on one builder before
 * building it.
 */
package app.di;

import app.data.local.DatabaseMigrations;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.db.converter.AesEcbCipher;
import app.db.converter.JsonListConverter;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.app.find.core.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    public final Gson provideGson() {
        return new Gson();
    }

    public final AppDatabase providesAppDatabase(Context context, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Room opens or creates the file app-database.db in the app's database directory for this
        // context.
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "app-database.db");
        builder.addTypeConverter(new JsonListConverter(gson));
        builder.addTypeConverter(new AesEcbCipher());
        // These migrations chain versions 8 through 12, one step each.
        builder.addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_8_9());
        builder.addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_9_10());
        builder.addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_10_11());
        builder.addMigrations(DatabaseMigrations.INSTANCE.getMIGRATION_11_12());
        return builder.build();
    }
}
