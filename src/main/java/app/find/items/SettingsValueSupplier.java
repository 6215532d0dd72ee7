/*
 * Returns one field of the current settings from the view model's findClientProvider, picked by
 * id: 0 gives primary, 1 gives secondary, and any other id gives tertiary. get() and getSettings()
 * run on every invoke; nothing is cached here.
 */
package app.find.items;

import kotlin.jvm.functions.Function0;

public final class SettingsValueSupplier implements Function0 {
    public final int id;
    public final ItemRingDialogViewModel holder;

    public SettingsValueSupplier(ItemRingDialogViewModel itemRingDialogViewModel, int id) {
        this.id = id;
        this.holder = itemRingDialogViewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.id;

        ItemRingDialogViewModel holder = this.holder;

        return switch (id) {
            case 0 -> holder.findClientProvider.get().getSettings().primary;
            case 1 -> holder.findClientProvider.get().getSettings().secondary;
            default -> holder.findClientProvider.get().getSettings().tertiary;
        };
    }
}
