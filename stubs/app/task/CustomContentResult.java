// Stand-in for the maker's push SDK (SMP, not served): the result of its custom-content step, an R8 holder absent from
// the tree (the first-commit SmpMessageDispatcher.requestCustomContent names it measurement.G1_2: a_2, b, c and the
// failure factory b). On success data holds the message's new user data; on failure cause holds the reason that goes
// into the CUSTOM_CONTENT_REQUEST_FAILED feedback. Called members only.
package app.task;

public final class CustomContentResult {
    public final boolean success;
    public final Object data;
    public final Object cause;

    private CustomContentResult(boolean success, Object data, Object cause) {
        this.success = success;
        this.data = data;
        this.cause = cause;
    }

    public static CustomContentResult success(String userData) {
        return new CustomContentResult(true, userData, null);
    }

    public static CustomContentResult failure(String cause) {
        return new CustomContentResult(false, null, cause);
    }
}
