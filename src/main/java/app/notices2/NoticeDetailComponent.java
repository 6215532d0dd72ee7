/*
 * Marker type that the notice detail fragment's generated component is cast to on attach.
 */
package app.notices2;

public interface NoticeDetailComponent {}
