/*
 * Styles one location history row from the LocationHistoryViewDevice in stateHolder: its focus
 * picks the caption and separator backgrounds, the arrow drawable, five text colors and which of
 * the left and right frames is visible, while isFirst, isLast and locationsSize decide whether the
 * center and footer frames are shown. executeBindings swaps mDirtyFlags out under the lock,
 * computes every value with intermediate flag bits that route the later steps, and writes all
 * eleven views together only when bit 1 or bit 4 is set. invalidateAll sets bit 4; no fields are
 * observed, so onFieldChange always returns false.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.locationhistory.LocationHistoryViewDevice;

public final class StatusCardBindingImpl extends BaseFrameBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The arrow image from slot 9, given the focused or plain arrow drawable.
     */
    public final ImageView mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views mapped to slots 12 to 14.
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
    }

    public StatusCardBindingImpl(View view) {
        // 15 slots: 0 to 11 are tagged views, 12 to 14 come from the ids above.
        this(view, mapBindings(view, 15, null, sViewsWithIds));
    }

    private StatusCardBindingImpl(View view, Object[] objArr) {
        super(null, view, (FrameLayout) objArr[8], (FrameLayout) objArr[6], (TextView) objArr[1], (FrameLayout) objArr[7], (TextView) objArr[10], (ConstraintLayout) objArr[0], (TextView) objArr[11], (View) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (FrameLayout) objArr[5]);
        // invalidateAll at the end replaces this -1 with 4.
        this.mDirtyFlags = -1L;
        LinearLayout bottomLayout = (LinearLayout) objArr[13];
        LinearLayout contentLinearLayout = (LinearLayout) objArr[12];
        LinearLayout topLayout = (LinearLayout) objArr[14];
        this.leftFrame.setTag(null);
        this.centerFrame.setTag(null);
        this.badgeText.setTag(null);
        this.rightFrame.setTag(null);
        this.captionText.setTag(null);
        this.contentLayout.setTag(null);
        this.detailText.setTag(null);
        ImageView imageView = (ImageView) objArr[9];
        this.mboundView0 = imageView;
        imageView.setTag(null);
        this.separatorView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocationHistoryViewDevice locationHistoryViewDevice = this.stateHolder;
        // Mask 5 is bit 1 or bit 4 from invalidateAll; every view write below depends on it.
        long stateHolderDirtyFlags = dirtyFlags & 5L;
        boolean isFirst;
        boolean notFirst;
        Drawable captionBackground;
        Drawable separatorBackground;
        Drawable arrowDrawable;
        int valueColor;
        int badgeColor;
        int labelColor;
        int captionColor;
        int detailColor;
        int rightFrameVisibility;
        int leftFrameVisibility;
        if (stateHolderDirtyFlags != 0L) {
            boolean isFocused;
            // A null holder counts as not first and not focused, so the row gets the unfocused
            // styling.
            if (locationHistoryViewDevice != null) {
                isFirst = locationHistoryViewDevice.isFirst;
                isFocused = locationHistoryViewDevice.isFocused;
            } else {
                isFirst = false;
                isFocused = false;
            }
            if (stateHolderDirtyFlags != 0L) {
                // The isFirst branch sets 0x1000000 here and 0x200000000 below; both are in the
                // 0x201000000 mask that later reads isLast and locationsSize.
                if (isFirst) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isFocused ? 4631842896L : 2315921448L;
            }
            notFirst = !isFirst;
            captionBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.captionText.getContext(), isFocused ? R.drawable.lh_caption_bg_focused : R.drawable.lh_caption_bg);
            // 4 is View.INVISIBLE: the right frame keeps its space when unfocused, and the left
            // frame below does the reverse.
            rightFrameVisibility = isFocused ? 0 : 4;
            Context context;
            int separatorRes;
            if (isFocused) {
                context = this.separatorView.getContext();
                separatorRes = R.drawable.lh_separator_focused;
            } else {
                context = this.separatorView.getContext();
                separatorRes = R.drawable.lh_separator;
            }
            // Each drawable and color is resolved through the context of the view it is applied
            // to.
            separatorBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, separatorRes);
            arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), isFocused ? R.drawable.lh_arrow_focused : R.drawable.lh_arrow);
            TextView valueText = this.valueText;
            // Focused and unfocused colors come from separate color resources; badge, value and
            // label share one pair, while caption and detail share only the focused color.
            valueColor = isFocused ? getColorFromResource(valueText, 2131034539) : getColorFromResource(valueText, 2131034540);
            TextView badgeText = this.badgeText;
            badgeColor = isFocused ? getColorFromResource(badgeText, 2131034539) : getColorFromResource(badgeText, 2131034540);
            TextView labelText = this.labelText;
            labelColor = isFocused ? getColorFromResource(labelText, 2131034539) : getColorFromResource(labelText, 2131034540);
            TextView captionText = this.captionText;
            captionColor = isFocused ? getColorFromResource(captionText, 2131034531) : getColorFromResource(captionText, 2131034532);
            TextView detailText = this.detailText;
            detailColor = isFocused ? getColorFromResource(detailText, 2131034531) : getColorFromResource(detailText, 2131034541);
            if ((dirtyFlags & 5L) != 0L) {
                if (!isFirst) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= !isFocused ? 256L : 128L;
            }
            leftFrameVisibility = !isFocused ? 0 : 4;
        } else {
            // With mask 5 clear these defaults are never written, since every view write is under
            // the same mask.
            captionBackground = null;
            separatorBackground = null;
            arrowDrawable = null;
            labelColor = 0;
            notFirst = false;
            detailColor = 0;
            valueColor = 0;
            badgeColor = 0;
            captionColor = 0;
            rightFrameVisibility = 0;
            isFirst = false;
            leftFrameVisibility = 0;
        }
        int hasManyLocations;
        boolean isLast;
        int locationsSize;
        // Only reached when isFirst: isLast and locationsSize are read here, and hasManyLocations
        // is 1 when there are two or more locations.
        if ((dirtyFlags & 0x201000000L) != 0L) {
            long isLastDirtyFlags = dirtyFlags & 0x200000000L;
            if (isLastDirtyFlags != 0L) {
                if (locationHistoryViewDevice != null) {
                    isLast = locationHistoryViewDevice.isLast;
                } else {
                    isLast = false;
                }
                if (isLastDirtyFlags != 0L) {
                    if (isLast) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                isLast = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (locationHistoryViewDevice != null) {
                    locationsSize = locationHistoryViewDevice.locationsSize;
                } else {
                    locationsSize = 0;
                }
                hasManyLocations = locationsSize > 1 ? 1 : 0;
            } else {
                hasManyLocations = 0;
                locationsSize = 0;
            }
        } else {
            locationsSize = 0;
            hasManyLocations = 0;
            isLast = false;
        }
        // firstWithManyLocations is 1 only for a first row with two or more locations; otherwise
        // bit 0x8000 sends the next block to read isLast.
        long firstWithManyLocationsDirtyFlags = dirtyFlags & 5L;
        int firstWithManyLocations;
        if (firstWithManyLocationsDirtyFlags != 0L) {
            if (isFirst) {
                firstWithManyLocations = hasManyLocations;
            } else {
                firstWithManyLocations = 0;
            }
            if (firstWithManyLocationsDirtyFlags != 0L) {
                if (firstWithManyLocations != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            firstWithManyLocations = 0;
        }
        boolean showCenter;
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (locationHistoryViewDevice != null) {
                isLast = locationHistoryViewDevice.isLast;
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                if (isLast) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // For any row not caught above, the center frame is shown unless the row is last.
            showCenter = !isLast;
        } else {
            showCenter = false;
        }
        long centerFrameDirtyFlags = dirtyFlags & 5L;
        int gone = 8;
        int centerFrameVisibility;
        if (centerFrameDirtyFlags != 0L) {
            // Example: isFirst, isLast and locationsSize 3 give firstWithManyLocations 1, so the
            // center frame is VISIBLE; with locationsSize 1 it falls back to !isLast and is GONE.
            if (firstWithManyLocations != 0) {
                showCenter = true;
            }
            if (centerFrameDirtyFlags != 0L) {
                dirtyFlags |= showCenter ? 1073741824L : 536870912L;
            }
            if (!showCenter) {
                centerFrameVisibility = 8;
            } else {
                centerFrameVisibility = 0;
            }
        } else {
            centerFrameVisibility = 0;
        }
        int showFooter;
        // Bit 0x400 is set only on the isFirst path when isLast is true, so locationsSize is
        // reread just for a row that is both first and last.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (locationHistoryViewDevice != null) {
                locationsSize = locationHistoryViewDevice.locationsSize;
            }
            showFooter = 1;
            hasManyLocations = locationsSize > 1 ? 1 : 0;
        } else {
            showFooter = 1;
        }
        // hasManyLocations survives only for a row that is both first and last.
        if ((dirtyFlags & 0x200000000L) == 0L || !isLast) {
            hasManyLocations = 0;
        }
        long footerFrameDirtyFlags = dirtyFlags & 5L;
        int footerFrameVisibility;
        if (footerFrameDirtyFlags != 0L) {
            // A row that is not first always shows the footer; the first row shows it only when it
            // is also last and has two or more locations.
            if (!notFirst) {
                showFooter = hasManyLocations;
            }
            // Example: a null holder is not first, so showFooter stays 1 and the footer is
            // VISIBLE, as is the center frame since isLast is false.
            dirtyFlags = footerFrameDirtyFlags != 0L ? dirtyFlags | (showFooter != 0 ? 4194304L : 2097152L) : dirtyFlags;
            footerFrameVisibility = showFooter != 0 ? 0 : gone;
        } else {
            footerFrameVisibility = 0;
        }
        // All views are written together, so a pass with neither bit 1 nor bit 4 changes nothing
        // on screen.
        if ((dirtyFlags & 5L) != 0L) {
            this.leftFrame.setVisibility(leftFrameVisibility);
            this.centerFrame.setVisibility(centerFrameVisibility);
            this.badgeText.setTextColor(badgeColor);
            this.rightFrame.setVisibility(rightFrameVisibility);
            this.captionText.setBackground(captionBackground);
            this.captionText.setTextColor(captionColor);
            this.detailText.setTextColor(detailColor);
            this.mboundView0.setImageDrawable(arrowDrawable);
            this.separatorView.setBackground(separatorBackground);
            this.valueText.setTextColor(valueColor);
            this.labelText.setTextColor(labelColor);
            this.footerFrame.setVisibility(footerFrameVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in mask 5, so the next pass restyles every view from the current
            // stateHolder.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
