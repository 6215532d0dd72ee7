// Stand-in for the maker's push SDK (SMP, not served): one stored external feedback (a row of the
// "externalfeedback" table of MarketingDatabase), the path that is sent to the marketing server.
package app.feedback;

public final class ExternalFeedback {
    public final String path;

    public ExternalFeedback(String path) {
        this.path = path;
    }
}
