/*
 * Supplies Room with the insert statement for recommended safe place locations and fills its four
 * placeholders from one entity. Room's untyped bind casts the row and passes it to the typed bind.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.RecommendedSafePlaceLocationEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes RecommendedSafePlaceLocationEntity rows into recommended_safe_place_location; a row with
 * the same time replaces the stored one.
 */
public final class SafePlaceLocationInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 4 that bind uses, so moving a
        // column means renumbering the binds.
        return "INSERT OR REPLACE INTO `recommended_safe_place_location` (`time`,`lat`,`lng`,`hashId`) VALUES (?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, RecommendedSafePlaceLocationEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindLong(1, entity.getTime());
        statement.bindText(2, entity.getLat());
        statement.bindText(3, entity.getLng());
        statement.bindText(4, entity.getHashId());
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // A row of any other type fails here with ClassCastException.
        bind(statement, (RecommendedSafePlaceLocationEntity) obj);
    }
}
