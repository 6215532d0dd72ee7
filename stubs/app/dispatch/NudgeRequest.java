// Stand-in for the maker's push SDK (SMP, not served): the nudge a PushUrl of kind 2 reports (the marketing
// message id and the user id it names in the request). Called members only.
package app.dispatch;

public final class NudgeRequest {
    public Object messageId;
    public Object userId;
}
