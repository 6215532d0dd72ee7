package app.ack;

/**
 * One push delivery acknowledgement as stored in the SMP database's "ack" table: the request id
 * (rid), when it was received (ts), how many times sending it has failed, and the optional error
 * code and message. MarketingDatabase.getAcks reads these rows; SmpRequest reports them.
 */
public final class AckRecord {
    public final String requestId;
    public final long timestamp;
    public final long fail;
    public final String errorCode;
    public final String errorMessage;

    public AckRecord(String requestId, long timestamp, long fail, String errorCode, String errorMessage) {
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.fail = fail;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
