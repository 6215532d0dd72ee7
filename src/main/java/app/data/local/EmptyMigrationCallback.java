package app.data.local;

/** 추가 작업이 없는 Migration 콜백. */
public final class EmptyMigrationCallback implements androidx.room.migration.AutoMigrationSpec {
}
