package device

/**
 * The Find SDK's SmartThings device resource, as the geolocation repository holds it; the
 * resources that implement it bring their own members.
 */
interface StDeviceResource
