/*
 * Immutable value that names an item to focus: its list type, its list owner type, its id, and
 * whether the focus came from an action. Two items are equal, and hash alike, when all four fields
 * match, and the string form shows the id only after it has passed through DeviceIdMasker.
 */
package app.obtazo.ui;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.ListType;
import app.util.DeviceIdMasker;

public final class FocusItem {
    public final boolean fromAction;
    public final String itemId;
    public final ListOwnerType listOwnerType;
    public final ListType listType;

    public FocusItem(ListType listType, ListOwnerType listOwnerType, String itemId, boolean fromAction) {
        Intrinsics.checkNotNullParameter(listType, "listType");
        Intrinsics.checkNotNullParameter(listOwnerType, "listOwnerType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.listType = listType;
        this.listOwnerType = listOwnerType;
        this.itemId = itemId;
        this.fromAction = fromAction;
    }

    /**
     * Returns a new instance with the same four fields. The null checks repeat the constructor's,
     * and they always pass here because the constructor has already rejected null fields.
     */
    public static FocusItem copy(FocusItem focusItem) {
        ListType listType = focusItem.listType;
        ListOwnerType listOwnerType = focusItem.listOwnerType;
        String itemId = focusItem.itemId;
        boolean fromAction = focusItem.fromAction;
        Intrinsics.checkNotNullParameter(listType, "listType");
        Intrinsics.checkNotNullParameter(listOwnerType, "listOwnerType");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        return new FocusItem(listType, listOwnerType, itemId, fromAction);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The enum fields are compared by identity and the id by value. fromAction also counts, so
        // the same item focused with and without an action gives two unequal values.
        if (!(obj instanceof FocusItem) || this.listType != ((FocusItem) obj).listType || this.listOwnerType != ((FocusItem) obj).listOwnerType || !Intrinsics.areEqual(this.itemId, ((FocusItem) obj).itemId) || this.fromAction != ((FocusItem) obj).fromAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes listType, then listOwnerType, then itemId with the multiplier 31, and adds the
        // fromAction hash last. It covers the same fields as equals, so equal items always hash
        // alike.
        return Boolean.hashCode(this.fromAction) + StringUtil.combineHash((this.listOwnerType.hashCode() + (this.listType.hashCode() * 31)) * 31, 31, this.itemId);
    }

    @Override
    public final String toString() {
        // The string carries the value returned by DeviceIdMasker.mask, not itemId itself.
        String maskedItemId = DeviceIdMasker.mask(this.itemId, false);
        return "FocusItem(listType=" + this.listType + ", listOwnerType=" + this.listOwnerType + ", itemId=" + maskedItemId + ", fromAction=" + this.fromAction + ")";
    }
}
