/*
 * Stores the row view in its own itemView field, which hides the inherited RecyclerView.ViewHolder
 * field of the same name.
 */
package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public final View itemView;

    public ViewHolderBase(View view) {
        super(view);
        this.itemView = view;
    }
}
