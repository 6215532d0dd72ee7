package app.ui.binding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.samsung.android.app.find.R;
import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.File;

/**
 * Binding for a device detail row; each dirty bit maps to one bound field, and the high bits
 * record which branch a boolean took.
 */
public final class SwitchRowBindingImpl extends SwitchRowBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Index 9 in the bindings array holds the progress bar.
        sparseIntArray.put(R.id.progress_bar, 9);
    }

    public long dirtyFlags;

    @Override
    public final void setSwitchChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            // Bit 16384 is the checked flag; together with the invalidate-all bit 32768 it forms
            // mask 49152.
            this.dirtyFlags |= 16384L;
        }
        // Property id 38 is the one observers of the checked state listen for.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot then clear under the lock, so a setter that runs during the rebind marks a
        // fresh bit and is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.summary;
        String str2 = this.subtitle;
        Bitmap bitmap = this.thumbnail;
        boolean z = this.selected;
        boolean z2 = this.progressing;
        boolean z3 = this.expanded;
        boolean z4 = this.switchEnabled;
        int i = this.count;
        String str3 = this.detail;
        boolean z5 = this.visible;
        String str4 = this.title;
        boolean z6 = this.loading;
        boolean z7 = this.checked;
        int i2 = 8;
        boolean z8;
        int i3;
        // Mask 34818 covers the visible flag plus summary, because the content description depends
        // on both.
        if ((j & 34818L) != 0L) {
            if ((j & 34816L) != 0L) {
                // These bits only record which branch was taken; nothing below reads them.
                j |= z5 ? 2228224L : 1114112L;
            }
            if ((j & 34816L) != 0L) {
                z8 = z5;
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row also loses its divider.
                i3 = z5 ? 0 : 8;
            } else {
                i3 = 0;
                z8 = false;
            }
        } else {
            i3 = 0;
            z8 = false;
        }
        long j2 = j & 32784L;
        int h;
        if (j2 != 0L) {
            if (j2 != 0L) {
                j |= z ? 33554432L : 16777216L;
            }
            if (z) {
                // The selected row's title uses the primary text color; otherwise it uses the
                // secondary color.
                h = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_primary);
            } else {
                h = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_secondary);
            }
        } else {
            h = 0;
        }
        long j3 = j & 32832L;
        int i4;
        if (j3 != 0L) {
            if (j3 != 0L) {
                j |= z2 ? 536870912L : 268435456L;
            }
            if (!z2) {
                i4 = 8;
            } else {
                i4 = 0;
            }
        } else {
            i4 = 0;
        }
        long j4 = j & 32896L;
        int i5;
        if (j4 != 0L) {
            if (j4 != 0L) {
                j |= z3 ? 134217728L : 67108864L;
            }
            if (!z3) {
                i5 = 8;
            } else {
                i5 = 0;
            }
        } else {
            i5 = 0;
        }
        long j5 = j & 33024L;
        int i6;
        if (j5 != 0L) {
            if (j5 != 0L) {
                j |= z4 ? 524288L : 262144L;
            }
            if (!z4) {
                i6 = 8;
            } else {
                i6 = 0;
            }
        } else {
            i6 = 0;
        }
        long j6 = j & 49152L;
        float f = 0.0f;
        int i7;
        int i8;
        if (j6 != 0L) {
            if (j6 != 0L) {
                // A checked switch swaps the row for the progress bar: the row becomes INVISIBLE
                // (4) at alpha 0 and the bar becomes VISIBLE.
                j |= z7 ? 10745806848L : 5372903424L;
            }
            if (!z7) {
                f = 1.0f;
            }
            i7 = z7 ? 4 : 0;
            i8 = z7 ? 0 : i2;
        } else {
            i8 = 0;
            i7 = 0;
        }
        if ((j & 33792L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, str3);
        }
        if ((j & 32784L) != 0L) {
            this.titleText.setTextColor(h);
        }
        if ((j & 32832L) != 0L) {
            this.titleText.setVisibility(i4);
        }
        if ((j & 33024L) != 0L) {
            this.iconView.setVisibility(i6);
        }
        // Icon precedence: a bitmap first, then a non-empty title path as a file, then imageUrl,
        // then the count resource alone. Count is used as the placeholder and error drawable.
        if ((j & 37388L) != 0L) {
            AppCompatImageView imageView = this.iconView;
            Intrinsics.checkNotNullParameter(imageView, "view");
            if (bitmap != null) {
                // A null title is turned into "" so the request still has a model when only the
                // bitmap is shown.
                RequestBuilder loadOptions = Glide.with(imageView.getContext()).load(str4 == null ? "" : str4);
                Resources resources = imageView.getContext().getResources();
                ((RequestBuilder) ((RequestBuilder) loadOptions.placeholder(new BitmapDrawable(resources, bitmap))).load(bitmap).circleCrop())
                        .into(imageView);
            } else if (str4 != null && str4.length() != 0 || str2 != null && str2.length() != 0) {
                if (str4 != null && str4.length() != 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                            .load(new File(str4)).placeholder(i)).error(i)).into(imageView);
                } else {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(str2)
                            .placeholder(i)).error(i)).into(imageView);
                }
            } else {
                imageView.setImageResource(i);
            }
        }
        if ((j & 49152L) != 0L) {
            this.progressBar.setVisibility(i8);
            this.rowLayout.setVisibility(i7);
            if (ViewDataBinding.SDK_INT >= 11) {
                this.rowLayout.setAlpha(f);
            }
        }
        if ((j & 40960L) != 0L) {
            SwitchCompat switchCompat = this.switchView;
            // Calling setChecked only when the state differs keeps check-change listeners from
            // firing on an unchanged value.
            if (switchCompat.isChecked() != z6) {
                switchCompat.setChecked(z6);
            }
        }
        if ((j & 34816L) != 0L) {
            this.switchView.setClickable(z8);
            this.divider.setVisibility(i3);
        }
        if ((j & 34818L) != 0L) {
            View view = this.switchView;
            // Autoboxing the primitive means the equals call below can never see null.
            Boolean bool = z5;
            Intrinsics.checkNotNullParameter(view, "view");
            // The summary is spoken only while the row is visible; otherwise the description is
            // cleared.
            view.setContentDescription(bool.equals(Boolean.TRUE) ? str : null);
        }
        if ((j & 32896L) != 0L) {
            this.detailLayout.setVisibility(i5);
        }
        if ((j & 32770L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32768 stands for all fields and is included in every mask above, so a full
            // invalidate rebinds every view.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public SwitchRowBindingImpl(DataBindingComponent bindingComponent, View view, SeslLinearLayoutCompat seslLinearLayoutCompat, AppCompatTextView textView, AppCompatImageView imageView, SeslProgressBar seslProgressBar, SwitchCompat switchCompat, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view2, ConstraintLayout constraintLayout3, AppCompatTextView textView2) {
        super(bindingComponent, view, seslLinearLayoutCompat, textView, imageView, seslProgressBar, switchCompat, constraintLayout, constraintLayout2, view2, constraintLayout3, textView2);
    }
}
