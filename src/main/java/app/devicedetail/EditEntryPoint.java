package app.devicedetail;

/**
 * Marker type the lost-mode edit fragment's component is cast to during injection (as
 * GuideEntryPoint for the guide fragment).
 */
public interface EditEntryPoint {}
