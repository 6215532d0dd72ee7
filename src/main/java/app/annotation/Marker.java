/*
 * Declares an empty annotation type with no elements.
 */
package app.annotation;

public @interface Marker {
}
