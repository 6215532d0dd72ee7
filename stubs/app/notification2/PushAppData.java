// Stand-in for the maker's push SDK (SMP, not served): the holder its first-commit SmpMessageDispatcher.parseAppData
// parses a marketing push into (an R8 holder absent from the tree; the first commit names it C1.FindDataRequest):
// the message id, its type, its user data and its custom content path. Called members only.
package app.notification2;

public final class PushAppData {
    public final Object messageId;
    public final Object messageType;
    public final Object userData;
    public final Object customContentPath;

    /** kind is the R8 holder's selector (the dispatcher passes 10); only the four values are kept. */
    public PushAppData(Object messageId, Object messageType, Object userData, Object customContentPath, int kind) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.userData = userData;
        this.customContentPath = customContentPath;
    }
}
