package app.data.prefs;

public interface CacheStore {
}
