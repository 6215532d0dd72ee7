/*
 * Click handler shared by two list adapters, with clickType deciding what owner is. With 0, owner
 * is a NoticeListAdapter and the notice at position goes to its clickHandler. Any other value
 * makes owner an ItemListAdapter, and that row's map object goes to its clickListener. position is
 * fixed when the listener is built, so it must still index the current list at click time. An
 * owner of the wrong type throws ClassCastException.
 */
package app.notices2;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.obtazo.ui.ItemListAdapter;
import app.obtazo.ui.MarkerPopupListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import map.MapObject;

public final class NoticeClickListener implements android.view.View.OnClickListener {
    public final int clickType;
    public final int position;
    public final ListAdapter owner;

    public NoticeClickListener(ListAdapter owner, int position, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                NoticeListAdapter adapter0 = (NoticeListAdapter) this.owner;
                Function1 listener0 = adapter0.clickHandler;
                Object item0 = adapter0.getCurrentList().get(position);
                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                listener0.invoke(item0);
                break;
            default:
                ItemListAdapter adapter1 = (ItemListAdapter) this.owner;
                Function1 listener1 = adapter1.clickListener;
                MapObject mapObject = adapter1.getCurrentList().get(position).markerListener;
                // A missing map object throws Kotlin's uninitialized-property error instead of
                // calling the listener with null.
                if (mapObject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapObject");
                    throw null;
                }
                listener1.invoke(mapObject);
                break;
        }
    }
}
