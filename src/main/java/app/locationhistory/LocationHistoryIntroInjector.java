/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.locationhistory;

public interface LocationHistoryIntroInjector {
}
