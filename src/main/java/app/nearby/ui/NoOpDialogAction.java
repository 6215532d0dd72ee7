/*
 * DialogResultAction whose apply reads kind and then returns, so applying it changes nothing on
 * the activity, whatever kind it holds.
 */
package app.nearby.ui;

public final class NoOpDialogAction extends DialogResultAction {
    public final int kind;

    public NoOpDialogAction(int i) {
        this.kind = i;
    }

    private void hideDialog(androidx.appcompat.app.AppCompatActivity activity) {
    }

    private void showDialog(androidx.appcompat.app.AppCompatActivity activity) {
    }

    @Override
    public final void apply(androidx.appcompat.app.AppCompatActivity activity) {
        int kind = this.kind;
    }
}
