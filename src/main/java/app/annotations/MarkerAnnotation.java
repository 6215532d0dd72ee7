/*
 * Declares an empty annotation type that has no members or elements.
 */
package app.annotations;

public @interface MarkerAnnotation {
}
