package app.notices2;

/**
 * Type that the list fragment's generated component is cast to during attach.
 */
public interface NoticeListComponent {}
