package app.sharing3;

/**
 * The item (tag) repository type that ItemRepositoryImpl implements; the sync chain's
 * FetchItemsWorker starts an item sync through it.
 */
public interface Marker {
    void syncItems();
}
