package app.data;

/**
 * Marker interface; the transaction helper casts it to ItemShareDataDaoImpl.
 */
public interface ItemShareDataDaoBase {
}
