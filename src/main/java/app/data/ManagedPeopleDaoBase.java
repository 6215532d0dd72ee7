package app.data;

/**
 * Marker interface; saveManage casts it to ManagedPeopleDaoImpl.
 */
public interface ManagedPeopleDaoBase {
}
