/*
 * Holds int result codes for a handover: 0 and 10 report success, and 1 through 8 each name a
 * failure cause.
 */
package com.samsung.android.mcf.handover;

public class McfHandoverResult
{
    /**
     * No constant has the value 9, so callers that compare against these values should not assume
     * the codes are contiguous.
     */
    public static final int HANDOVER_DATA_EXCHANGE_SUCCESS = 10;
    public static final int HANDOVER_FAIL_CASTER_HAS_NO_REQUESTED_SVCID = 7;
    public static final int HANDOVER_FAIL_CONNECTION_TYPE_MISMATCH = 6;
    public static final int HANDOVER_FAIL_DEVICE_AUTH = 3;
    public static final int HANDOVER_FAIL_DEVICE_CONNECTION = 2;
    public static final int HANDOVER_FAIL_DEVICE_MISMATCH = 1;
    public static final int HANDOVER_FAIL_LINK_CONNECTION = 4;
    public static final int HANDOVER_FAIL_PERMISSION_DENIED = 8;
    public static final int HANDOVER_FAIL_TIMEOUT = 5;
    public static final int HANDOVER_SUCCESS = 0;
}
