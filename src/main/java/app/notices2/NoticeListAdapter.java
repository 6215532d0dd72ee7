/*
 * RecyclerView adapter for the notice list. The differ built from the given config holds the
 * current list, and each row is a data-bound notice item. Tapping a row passes that row's Notice
 * to clickHandler through NoticeClickListener with clickType 0. clickHandler must be set before
 * the first tap, because the listener invokes it directly.
 */
package app.notices2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.devicedetail.DiffItemCallback;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.NoticeItemBinding;
import com.samsung.android.app.find.core.model.notice.Notice;
import kotlin.jvm.functions.Function1;
import com.samsung.android.app.find.R;

public final class NoticeListAdapter extends ListAdapter {
    public static final DiffItemCallback diffCallback = new DiffItemCallback(13);
    public Function1 clickHandler;

    public NoticeListAdapter(AsyncDifferConfig asyncDifferConfig) {
        super(asyncDifferConfig);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        NoticeItemBinding inflate = (NoticeItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notice_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NoticeViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
        NoticeItemBinding noticeItemBinding = noticeViewHolder.binding;
        Notice notice = (Notice) getCurrentList().get(position);
        // Sets the notice, marks dirty bit 1 under the binding's lock, notifies property 34 and
        // schedules a rebind, so a recycled row redraws with its new notice.
        noticeItemBinding.mNotice = notice;
        synchronized (noticeItemBinding) {
            noticeItemBinding.mDirtyFlags |= 1L;
        }
        noticeItemBinding.notifyPropertyChanged(34);
        noticeItemBinding.requestRebind();
        // The listener reads the row's position when it is clicked, so rows moved by a list update open their own notice.
        noticeItemBinding.root.setOnClickListener(v -> {
            int pos = noticeViewHolder.getAdapterPosition();
            // NO_POSITION means the row was removed or is between layout updates, so the tap is
            // ignored.
            if (pos != RecyclerView.NO_POSITION) {
                new NoticeClickListener(this, pos, 0).onClick(v);
            }
        });
    }
}
