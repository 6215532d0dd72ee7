/*
 * RecyclerView holder whose item view is the binding's rootView cast to a text view; the binding
 * object itself is kept in a public final field.
 */
package app.geofencing;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.Dispatcher;

public final class TextLabelViewHolder extends BaseViewHolder2 {

    public final Dispatcher binding;

    public TextLabelViewHolder(Dispatcher tabLayoutLayoutTabTextBinding) {
        super((AppCompatTextView) tabLayoutLayoutTabTextBinding.rootView);
        this.binding = tabLayoutLayoutTabTextBinding;
    }

}
