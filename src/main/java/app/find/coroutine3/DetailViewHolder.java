/*
 * Holds a detail panel row, passing the binding's root view up to BaseViewHolder and keeping the
 * binding for later access.
 */
package app.find.coroutine3;

import app.ui.binding.DetailPanelBinding;

public final class DetailViewHolder extends BaseViewHolder {
    public final DetailPanelBinding binding;

    public DetailViewHolder(DetailPanelBinding detailPanelBinding) {
        super(detailPanelBinding.root);
        this.binding = detailPanelBinding;
    }
}
