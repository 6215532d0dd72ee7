// Stand-in for the maker's push/marketing SDK (SMP, not served): the opt-in policy the SDK keeps
// in its preferences. Only the constants the app names.
package app.policy;

public enum OptInPolicy {
    DEVICE_BASED,
    USER_BASED,
    INTEGRATED_BASED
}
