/*
 * Abstract action that each subclass applies to a given AppCompatActivity.
 */
package app.nearby.ui;

public abstract class DialogResultAction {
    public abstract void apply(androidx.appcompat.app.AppCompatActivity activity);
}
