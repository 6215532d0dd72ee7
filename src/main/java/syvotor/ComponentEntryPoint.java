/*
 * Marker interface with no members; BaseHiltFragment casts its generated component to this type
 * during injection.
 */
package syvotor;

public interface ComponentEntryPoint {
}
