package app.data;

/**
 * Marker type with no members.
 */
public interface NoticeDataSource {
}
