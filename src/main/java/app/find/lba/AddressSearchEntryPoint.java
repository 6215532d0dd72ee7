/*
 * Empty interface: it declares no members, so implementing it adds no behaviour.
 */
package app.find.lba;

public interface AddressSearchEntryPoint {
}
