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

/**
 * Lists notices. clickHandler must be set before any row is clicked, because the click listener
 * calls it directly.
 */
public final class NoticeListAdapter extends ListAdapter {
    public static final DiffItemCallback diffCallback = new DiffItemCallback(13);
    public Function1 clickHandler;

    public NoticeListAdapter(AsyncDifferConfig asyncDifferConfig) {
        super(asyncDifferConfig);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself; attaching here would
        // add the view twice.
        NoticeItemBinding inflate = (NoticeItemBinding) DataBindingUtil.inflate(inflater, 2131427491, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NoticeViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
        NoticeItemBinding noticeItemBinding = noticeViewHolder.binding;
        Notice notice = (Notice) getCurrentList().get(position);
        noticeItemBinding.mNotice = notice;
        // The dirty bit is set under the binding's own lock, the same lock generated bindings use
        // to read and clear mDirtyFlags.
        synchronized (noticeItemBinding) {
            noticeItemBinding.mDirtyFlags |= 1L;
        }
        noticeItemBinding.notifyPropertyChanged(34);
        noticeItemBinding.requestRebind();
        // A new listener is made on every bind so it carries this row's current position.
        noticeItemBinding.root.setOnClickListener(new NoticeClickListener(this, position, 0));
    }
}
