/*
 * Declares no members, so implementing it adds no behaviour; it serves only as a type to test
 * against.
 */
package app.sharelink.ui;

public interface ShareLinkMarker {
}
