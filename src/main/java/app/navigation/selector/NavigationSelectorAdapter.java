/*
 * Shows navigation apps as a selectable list. onCreateViewHolder inflates a row and builds its
 * PagerHolder binding, or throws naming the first required child view it cannot find.
 * onBindViewHolder fills the row with the app's name, its selected state and its installed icon,
 * and routes clicks to the callback passed to the constructor. Item ids are the row positions.
 */
package app.navigation.selector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.devicedetail.DiffItemCallback;
import app.device.ui.Navigation;
import app.navigation2.NavigationAppUtil;
import app.preferences.PagerHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class NavigationSelectorAdapter extends ListAdapter {

    public final Function1 onItemSelected;

    public NavigationSelectorAdapter(Function1 onItemSelected) {
        super(new DiffItemCallback(20));
        this.onItemSelected = onItemSelected;
        // Stable ids come from getItemId, which returns the position, so an id follows the slot
        // rather than the item: an entry moving from position 2 to 3 changes its id from 2 to 3.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Object object = getItem(position);
            Intrinsics.checkNotNullExpressionValue(object, "getItem(...)");
            NavigationSelectorItem item = (NavigationSelectorItem) object;
            PagerHolder binding = itemViewHolder.binding;
            ((LinearLayout) binding.layout).setOnClickListener(v -> itemViewHolder.onItemSelected.invoke(item));
            TextView titleView = (TextView) binding.label;
            FrameLayout frameLayout = (FrameLayout) binding.frame;
            Context context = frameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Navigation navigation = item.item;
            titleView.setText(NavigationAppUtil.getNavigationAppName(context, navigation));
            ((LinearLayout) binding.layout).setSelected(item.selected);
            // Recycled rows still hold the icon view from their last bind; clearing the frame
            // first keeps exactly one icon per row.
            frameLayout.removeAllViews();
            ImageView imageView = new ImageView(frameLayout.getContext());
            Context iconContext = frameLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
            // Throws the checked PackageManager.NameNotFoundException when the package is not
            // installed; the catch below passes it on unchanged instead of wrapping it.
            Drawable applicationIcon = iconContext.getPackageManager().getApplicationIcon(navigation.packageName);
            Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
            imageView.setImageDrawable(applicationIcon);
            frameLayout.addView(imageView);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable leaves with its own type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int defaultIndex = ItemViewHolder.defaultIndex;
        Function1 onItemSelected = this.onItemSelected;
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_selector_item, parent, false);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.navi_icon;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.navi_icon);
        if (frameLayout != null) {
            // missingId is advanced before each lookup, so the exception names the first absent
            // view: if navi_icon exists but navi_layout does not, the message names navi_layout.
            missingId = R.id.navi_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navi_layout);
            if (linearLayout != null) {
                missingId = R.id.navi_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.navi_title);
                if (textView != null) {
                    // Arguments go in the order root, icon frame, clickable layout, title,
                    // matching the binding.frame, binding.layout and binding.label fields read
                    // during binding.
                    return new ItemViewHolder(new PagerHolder((ConstraintLayout) view, frameLayout, linearLayout, textView), onItemSelected);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown as it is
        // without needing a throws clause at the call site.
        throw (T) thrown;
    }

}
