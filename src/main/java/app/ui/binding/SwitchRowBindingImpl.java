/*
 * Updates a switch row's views from its variables. It sets the title colour and visibility, the
 * icon image and visibility, and the visibility of the detail area, divider, progress bar and row
 * body. It also sets the switch's checked, clickable and content-description state, and the
 * summary text. Each variable has its own dirty bit, and executeBindings derives view values only
 * for the groups whose mask is hit, then applies them. invalidateAll sets bit 32768, which every
 * mask tested here includes, so it forces every step. setSwitchChecked sets only bit 16384, which
 * reaches just the progress bar and row body step.
 */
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

public final class SwitchRowBindingImpl extends SwitchRowBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.progress_bar, 9);
    }

    public long dirtyFlags;

    @Override
    public final void setSwitchChecked(boolean checked) {
        // Stores the value before raising the bit, so the pass that follows reads the new state.
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 16384L;
        }
        // Notifies observers of property id 38, then schedules a rebind that picks up bit 16384.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock. All the values below are read after this
            // point, so a setter that runs mid-pass re-marks its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String summary = this.summary;
        String subtitle = this.subtitle;
        Bitmap bitmap = this.thumbnail;
        boolean selected = this.selected;
        boolean progressing = this.progressing;
        boolean expanded = this.expanded;
        boolean switchEnabled = this.switchEnabled;
        int count = this.count;
        String detail = this.detail;
        boolean visible = this.visible;
        String title = this.title;
        boolean loading = this.loading;
        boolean checked = this.checked;
        // Visibility codes: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        int gone = 8;
        boolean switchClickable;
        int dividerVisibility;
        // Mask 34818 is 32768 + 2048 + 2. Bit 2 also appears in the summary mask, so a summary
        // change takes this branch without deriving values.
        if ((dirtyFlags & 34818L) != 0L) {
            if ((dirtyFlags & 34816L) != 0L) {
                dirtyFlags |= visible ? 2228224L : 1114112L;
            }
            if ((dirtyFlags & 34816L) != 0L) {
                // The switch is clickable only when visible is true. The divider shows with 0 when
                // visible and is hidden with 8 otherwise.
                switchClickable = visible;
                dividerVisibility = visible ? 0 : 8;
            } else {
                dividerVisibility = 0;
                switchClickable = false;
            }
        } else {
            dividerVisibility = 0;
            switchClickable = false;
        }
        // Mask 32784 is 32768 + 16. For the title colour, selected chooses text_primary and
        // anything else chooses text_secondary, resolved through titleText's resources.
        long selectedDirtyFlags = dirtyFlags & 32784L;
        int titleTextColor;
        if (selectedDirtyFlags != 0L) {
            if (selectedDirtyFlags != 0L) {
                dirtyFlags |= selected ? 33554432L : 16777216L;
            }
            if (selected) {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_primary);
            } else {
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.text_secondary);
            }
        } else {
            titleTextColor = 0;
        }
        // Mask 32832 is 32768 + 64. The title text is shown only while progressing is true. For
        // example, progressing false gives 8, so the title is removed from the layout.
        long progressingDirtyFlags = dirtyFlags & 32832L;
        int titleTextVisibility;
        if (progressingDirtyFlags != 0L) {
            if (progressingDirtyFlags != 0L) {
                dirtyFlags |= progressing ? 536870912L : 268435456L;
            }
            if (!progressing) {
                titleTextVisibility = 8;
            } else {
                titleTextVisibility = 0;
            }
        } else {
            titleTextVisibility = 0;
        }
        // Mask 32896 is 32768 + 128. The detail layout is visible only when expanded is true.
        long expandedDirtyFlags = dirtyFlags & 32896L;
        int detailLayoutVisibility;
        if (expandedDirtyFlags != 0L) {
            if (expandedDirtyFlags != 0L) {
                dirtyFlags |= expanded ? 134217728L : 67108864L;
            }
            if (!expanded) {
                detailLayoutVisibility = 8;
            } else {
                detailLayoutVisibility = 0;
            }
        } else {
            detailLayoutVisibility = 0;
        }
        // Mask 33024 is 32768 + 256. The icon view shows only when switchEnabled is true.
        long switchEnabledDirtyFlags = dirtyFlags & 33024L;
        int iconViewVisibility;
        if (switchEnabledDirtyFlags != 0L) {
            if (switchEnabledDirtyFlags != 0L) {
                dirtyFlags |= switchEnabled ? 524288L : 262144L;
            }
            if (!switchEnabled) {
                iconViewVisibility = 8;
            } else {
                iconViewVisibility = 0;
            }
        } else {
            iconViewVisibility = 0;
        }
        // Mask 49152 is 32768 + 16384, the bit raised by setSwitchChecked.
        long checkedDirtyFlags = dirtyFlags & 49152L;
        // Defaults to 0.0f and becomes 1.0f only when checked is false.
        float rowLayoutAlpha = 0.0f;
        int rowLayoutVisibility;
        int progressBarVisibility;
        if (checkedDirtyFlags != 0L) {
            if (checkedDirtyFlags != 0L) {
                dirtyFlags |= checked ? 10745806848L : 5372903424L;
            }
            if (!checked) {
                rowLayoutAlpha = 1.0f;
            }
            // If checked is true, the row body becomes invisible with 4 and alpha 0.0f, and the
            // progress bar becomes visible with 0. If checked is false, the row body is visible at
            // alpha 1.0f and the progress bar is gone with 8.
            rowLayoutVisibility = checked ? 4 : 0;
            progressBarVisibility = checked ? 0 : gone;
        } else {
            progressBarVisibility = 0;
            rowLayoutVisibility = 0;
        }
        // Mask 33792 is 32768 + 1024. titleText receives the detail string.
        if ((dirtyFlags & 33792L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, detail);
        }
        if ((dirtyFlags & 32784L) != 0L) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 32832L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 33024L) != 0L) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        // Mask 37388 is 32768 + 4096 + 512 + 8 + 4, so a change to any of those bits reloads the
        // icon.
        if ((dirtyFlags & 37388L) != 0L) {
            AppCompatImageView imageView = this.iconView;
            Intrinsics.checkNotNullParameter(imageView, "view");
            // If a bitmap is present, it is drawn circle-cropped, with a placeholder made from the
            // same bitmap.
            if (bitmap != null) {
                RequestBuilder loadOptions = Glide.with(imageView.getContext()).load(title == null ? "" : title);
                Resources resources = imageView.getContext().getResources();
                ((RequestBuilder) ((RequestBuilder) loadOptions.placeholder(new BitmapDrawable(resources, bitmap))).load(bitmap).circleCrop())
                        .into(imageView);
            } else if (title != null && title.length() != 0 || subtitle != null && subtitle.length() != 0) {
                if (title != null && title.length() != 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext())
                            .load(new File(title)).placeholder(count)).error(count)).into(imageView);
                } else {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).load(subtitle)
                            .placeholder(count)).error(count)).into(imageView);
                }
            } else {
                // If the bitmap is null and both strings are null or empty, count is set directly
                // as the image resource.
                imageView.setImageResource(count);
            }
        }
        if ((dirtyFlags & 49152L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.rowLayout.setVisibility(rowLayoutVisibility);
            // View.setAlpha exists from API level 11, so the alpha step is guarded by the SDK
            // level.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.rowLayout.setAlpha(rowLayoutAlpha);
            }
        }
        // Mask 40960 is 32768 + 8192. The switch's checked state follows loading, and the
        // comparison skips setChecked when the state already matches.
        if ((dirtyFlags & 40960L) != 0L) {
            SwitchCompat switchCompat = this.switchView;
            if (switchCompat.isChecked() != loading) {
                switchCompat.setChecked(loading);
            }
        }
        if ((dirtyFlags & 34816L) != 0L) {
            this.switchView.setClickable(switchClickable);
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 34818L) != 0L) {
            View view = this.switchView;
            // visible is autoboxed, and the content description is summary only when visible is
            // true and null otherwise.
            Boolean bool = visible;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setContentDescription(bool.equals(Boolean.TRUE) ? summary : null);
        }
        if ((dirtyFlags & 32896L) != 0L) {
            this.detailLayout.setVisibility(detailLayoutVisibility);
        }
        // Mask 32770 is 32768 + 2. summaryText receives summary.
        if ((dirtyFlags & 32770L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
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
            // Assignment replaces any pending bits with 32768 alone. Since every mask includes
            // 32768, the next pass recomputes and applies every view value.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false because no observable fields are registered, so rebinds come only from
        // setters or invalidateAll.
        return false;
    }

    /**
     * Forwards the eleven views unchanged. dirtyFlags starts at 0, so nothing is bound until a
     * setter or invalidateAll marks a bit.
     */
    public SwitchRowBindingImpl(DataBindingComponent bindingComponent, View view, SeslLinearLayoutCompat container, AppCompatTextView titleText, AppCompatImageView iconView, SeslProgressBar progressBar, SwitchCompat switchView, ConstraintLayout rowLayout, ConstraintLayout detailLayout, View divider, ConstraintLayout actionLayout, AppCompatTextView summaryText) {
        super(bindingComponent, view, container, titleText, iconView, progressBar, switchView, rowLayout, detailLayout, divider, actionLayout, summaryText);
    }
}
