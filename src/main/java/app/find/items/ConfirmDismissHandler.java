/*
 * Adapts a one-String callback to the captured ActionHandler. The string is only null-checked,
 * then the captured item is passed on with Boolean.FALSE. With an ActionHandler of id 0, false
 * selects the ItemLocationCoroutine path, not the direct click listener. Both ids behave the same.
 */
package app.find.items;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDismissHandler implements Function1 {
    public final int id;
    public final ActionHandler block;
    public final ItemUiModel item;

    public ConfirmDismissHandler(ActionHandler actionHandler, ItemUiModel itemUiModel, int id) {
        this.id = id;
        this.block = actionHandler;
        this.item = itemUiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                this.block.invoke(this.item, Boolean.FALSE);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                this.block.invoke(this.item, Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
