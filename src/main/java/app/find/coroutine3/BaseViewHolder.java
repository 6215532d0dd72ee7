/*
 * Base RecyclerView holder that keeps the item view in root so subclasses can use it directly.
 */
package app.find.coroutine3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View root;

    public BaseViewHolder(View view) {
        super(view);
        this.root = view;
    }
}
