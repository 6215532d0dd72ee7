package app.nearby.ui;

public final class NoOpDialogAction extends DialogResultAction {
    public final int kind;

    public NoOpDialogAction(int i) {
        this.kind = i;
    }

    private void hideDialog(androidx.appcompat.app.i activity) {
    }

    private void showDialog(androidx.appcompat.app.i activity) {
    }

    @Override
    public final void apply(androidx.appcompat.app.i activity) {
        // apply does nothing for any kind, and the dialog helpers are empty.
        int kind = this.kind;
    }
}
