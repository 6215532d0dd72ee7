// Stand-in for the maker's push SDK (SMP, not served): the intervals of its config that the first-commit code names
// and no file of the tree holds (ack.AckSender: the ack upload's retry; MarketingActionUtils: the FCM service's
// complementary event's retry, which the first commit reads as TimeConstants.FCM_RETRY_DELAY_MILLIS). The SDK's own
// values are in no file; these are the stand-in's.
package timing;

import app.notification.TimeConstants;

public final class Intervals {
    /** After a failed ack upload that left acks stored. */
    public static final long ACK_RETRY_DELAY = TimeConstants.THIRTY_MINUTES_MILLIS;
    /** Between the complementary event's tries while a real-time marketing is still running. */
    public static final long FCM_RETRY_DELAY_MILLIS = TimeConstants.FIVE_MINUTES_MILLIS;

    private Intervals() {
    }
}
