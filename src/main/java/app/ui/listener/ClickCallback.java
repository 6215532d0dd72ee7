package app.ui.listener;

import android.view.View;

/**
 * Click listener a binding puts on one of its views: passes the click on to the binding with the
 * view's source id.
 */
public final class ClickCallback implements View.OnClickListener {
    public final int sourceId;
    public final int kind;
    public final ItemClickListener listener;

    public ClickCallback(int sourceId, int kind, ItemClickListener listener) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
