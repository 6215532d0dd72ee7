/*
 * Common RecyclerView holder that keeps its own final reference to the row view passed in.
 */
package app.deviceshare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public BaseViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
