// Stand-in for the maker's push SDK (SMP, not served): the result of one request to the marketing server
// (success, the HTTP status or the SDK's own error code 1002-1100, and the response body). The first commit
// names it app.server.StatusInfo, app.result.StatusInfo, app.network.StatusInfo and result.StatusInfo.
package app.server;

public final class StatusInfo {
    public final boolean success;
    public final int code;
    public final String body;

    public StatusInfo(boolean success, int code) {
        this(success, code, null);
    }

    public StatusInfo(boolean success, int code, String body) {
        this.success = success;
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "StatusInfo[" + success + ", " + code + "]";
    }
}
