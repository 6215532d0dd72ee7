/*
 * Page header row holder storing its binding and a no-argument callback given at construction, for
 * callers to run later.
 */
package app.find.coroutine3;

import app.ui.binding.PageHeaderBinding;

import kotlin.jvm.functions.Function0;

public final class ListenerViewHolder extends BaseViewHolder {
    public final PageHeaderBinding binding;

    public final Function0 listener;

    public ListenerViewHolder(PageHeaderBinding pageHeaderBinding, Function0 listener) {
        super(pageHeaderBinding.root);
        this.binding = pageHeaderBinding;
        this.listener = listener;
    }
}
