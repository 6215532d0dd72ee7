package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.y0_2;

public abstract class ViewHolderBase extends y0_2 {

    /**
     * The view passed to the constructor is kept in this field.
     */
    public final View itemView;

    public ViewHolderBase(View view) {
        super(view);
        this.itemView = view;
    }
}
