// Stand-in for the maker's push SDK (SMP, not served): the failure of its body encoder (common.GzipBodyEncoder), which its
// request sender (the first-commit ServerHelper.fetchBaseUrlAndSend) reports as 1008. Called members only.
package validation;

public final class InvalidRequestBodyException extends RuntimeException {
}
