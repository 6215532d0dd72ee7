/*
 * Backs the lost-message spinner of MileBexSetFragment with a list of message keys. The closed
 * view and each drop-down row both turn the four known keys into the fragment's localized strings
 * and show any other entry as stored. Drop-down rows also read the fragment's selectedMessageIndex
 * to show the check icon and selected text color on the chosen row. The recycled view argument is
 * not used, so every call inflates a new row.
 */
package app.milebex.viewer;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.binding.ItemsListItemPredefinedLostMessageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class LostMessageAdapter extends ArrayAdapter {

    /**
     * Source of localized strings, resources and the live selectedMessageIndex.
     */
    public final MileBexSetFragment fragment;
    /**
     * The same list goes to ArrayAdapter, which uses it for the count; this field reads entries by
     * position.
     */
    public final ArrayList items;

    public LostMessageAdapter(final MileBexSetFragment fragment, final FragmentContextWrapper context, final ArrayList items) {
        super(context, R.layout.items_list_item_lost_message_spinner, items);
        Intrinsics.checkNotNullParameter(items, "values");
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final View getDropDownView(final int position, final View view, final ViewGroup viewGroup) {
        final ArrayList items = this.items;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final int layoutId = ItemsListItemPredefinedLostMessageBinding.LAYOUT_ID;
        final DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The row binding is inflated fresh into the parent without attaching; icon and label come
        // from it.
        final ItemsListItemPredefinedLostMessageBinding inflate = (ItemsListItemPredefinedLostMessageBinding)ViewDataBinding.inflateInternal(from, R.layout.items_list_item_predefined_lost_message, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        final ImageView icon = inflate.icon;
        final TextView label = inflate.label;
        // Any failure below, such as an out-of-range position or a null entry, is printed and the
        // row is still returned with whatever text the layout set.
        try {
            final String s = (String)items.get(position);
            // Known message keys are shown as localized strings.
            Integer resId;
            if (s != null) {
                // Key-to-resource mapping is not in numeric order: the lost-pet key maps to
                // items_lost_message02 and the important-item key to items_lost_message03.
                switch (s) {
                    case "DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME":
                        resId = R.string.items_lost_message01;
                        break;
                    case "DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK":
                        resId = R.string.items_lost_message03;
                        break;
                    case "DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME":
                        resId = R.string.items_lost_message02;
                        break;
                    case "DREAM_SACP_BODY_THIS_SMARTTAG_HAS_BEEN_LOST":
                        resId = R.string.items_lost_message04;
                        break;
                    default:
                        resId = null;
                        break;
                }
            }
            else {
                resId = null;
            }
            CharSequence text;
            if (resId == null) {
                text = null;
            }
            else {
                // getString resolves through the fragment, so it throws if the fragment is
                // detached, which lands in the catch.
                text = this.fragment.getString(resId.intValue());
            }
            // Unknown keys are shown verbatim; a null entry gives no resId and then fails the
            // not-null check on the raw value, which the catch handles.
            if (text == null) {
                final Object value = items.get(position);
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                text = (CharSequence)value;
            }
            label.setText(text);
            final int selectedMessageIndex = this.fragment.selectedMessageIndex;
            // Comparing against the fragment's live index makes the highlight follow each
            // selection; an index of -1 highlights no row.
            if (position == selectedMessageIndex) {
                icon.setVisibility(View.VISIBLE);
                label.setTextColor(this.fragment.getResources().getColor(R.color.items_lost_message_selected_text, null));
            }
            else {
                icon.setVisibility(View.GONE);
                label.setTextColor(this.fragment.getResources().getColor(R.color.items_lost_message_text, null));
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        final View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Builds the closed spinner face from the spinner layout, whose root must be a TextView; the
     * cast sits outside the try, so a different root type throws to the caller.
     */
    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        final ArrayList items = this.items;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_list_item_lost_message_spinner, viewGroup, false);
        // A null inflation result ends in a NullPointerException naming rootView.
        if (inflate != null) {
            final TextView textView = (TextView)inflate;
            try {
                final String s = (String)items.get(position);
                Integer resId;
                if (s != null) {
                    switch (s) {
                        case "DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME":
                            resId = R.string.items_lost_message01;
                            break;
                        case "DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK":
                            resId = R.string.items_lost_message03;
                            break;
                        case "DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME":
                            resId = R.string.items_lost_message02;
                            break;
                        case "DREAM_SACP_BODY_THIS_SMARTTAG_HAS_BEEN_LOST":
                            resId = R.string.items_lost_message04;
                            break;
                        default:
                            resId = null;
                            break;
                    }
                }
                else {
                    resId = null;
                }
                CharSequence text;
                if (resId == null) {
                    text = null;
                }
                else {
                    text = this.fragment.getString(resId.intValue());
                }
                // Same fallback as the drop-down row: unmatched keys appear exactly as stored.
                if (text == null) {
                    final Object value = items.get(position);
                    Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                    text = (CharSequence)value;
                }
                textView.setText(text);
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
            return textView;
        }
        throw new NullPointerException("rootView");
    }
}
