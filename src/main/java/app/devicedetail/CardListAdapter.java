/*
 * Shows lost-mode card entries in a RecyclerView. The ListAdapter base holds the current list and
 * diffs each new one with DiffItemCallback kind 0. onCreateViewHolder inflates card_item_layout
 * into a CheckableItemHolder, and onBindViewHolder fills its texts and avatar from the CardData at
 * that position.
 */
package app.devicedetail;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.error.ErrorCodeHelpers;
import app.ui.binding.AvatarHeaderBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.core.model.lostmode.CardData;

import java.io.File;
import com.samsung.android.app.find.R;

public final class CardListAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Kind 0 treats two CardData as the same entry when their card ids are equal, and as unchanged
     * when the objects are equal. The single instance serves every adapter.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(0);
    public final boolean maskCardNumber;

    public CardListAdapter(boolean maskCardNumber) {
        super(DIFF_CALLBACK);
        this.maskCardNumber = maskCardNumber;
        // Stable ids must be requested before the adapter has observers, so this runs in the
        // constructor, before any RecyclerView attaches.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableItemHolder checkableHolder = (CheckableItemHolder) holder;
        Object item = getItem(position);
        CardData data = (CardData) item;
        AvatarHeaderBinding binding = checkableHolder.item;
        binding.summary.setText(data.getCard().getName());
        AppCompatTextView title = binding.title;
        boolean checked = checkableHolder.checked;
        title.setVisibility(checked ? View.GONE : View.VISIBLE);
        // When the holder is not checked, the title shows the last four digits after four bullet
        // characters, so "1234" gives "(••••1234)". When it is checked, the title is hidden and
        // emptied.
        title.setText(!checked ? ErrorCodeHelpers.concatThree("(\u2022\u2022\u2022\u2022", data.getCard().getLast4Digits(), ")") : "");
        binding.badge.setText(data.getCard().getCs().getPhone());
        binding.subtitle.setText(data.getCard().getCs().getWeb());
        File file = data.getFile();
        // The avatar is loaded through Glide, using the item view's context, only when the
        // CardData carries a file.
        if (file != null) {
            com.bumptech.glide.Glide.with(checkableHolder.itemView.getContext()).load(file).into(binding.avatar);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        AvatarHeaderBinding binding = (AvatarHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_item_layout, parent, false, null);
        // Every holder gets the maskCardNumber value fixed when the adapter was built.
        return new CheckableItemHolder(this.maskCardNumber, binding);
    }
}
