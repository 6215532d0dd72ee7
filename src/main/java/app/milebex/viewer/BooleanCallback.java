/*
 * Declares a single callback that receives a changed boolean value.
 */
package app.milebex.viewer;

public interface BooleanCallback {
   void onChanged(boolean value);
}
