package address;

/**
 * Why an address lookup is made (which screen or push asks for it). Its value goes with the
 * GET_ADDRESS analytics event.
 */
public enum MapType {
    UNDETERMINED(0L),
    DEVICE_LIST(1L),
    PEOPLE_LIST(2L),
    REQ_LOCATION(3L),
    NEW_REQ_LOCATION(4L),
    SEARCH_ADDRESS(5L),
    SHARE_PROVIDER(6L),
    SP_ADD(7L),
    SP_MODIFY(8L),
    SP_RECOMMENDATION(9L),
    SATELLITE(10L),
    DECRYPT_BY_USER(11L);

    public final long value;

    MapType(long value) {
        this.value = value;
    }
}
