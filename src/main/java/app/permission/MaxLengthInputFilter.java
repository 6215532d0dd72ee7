/*
 * Limits a text field's length to maxLength by rejecting or trimming inserted text, and calls
 * onLimitReached each time it does so.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthInputFilter implements InputFilter {

    public final int maxLength;
    public final Function0 onLimitReached;

    public MaxLengthInputFilter(int maxLength, Function0 onLimitReached) {
        this.maxLength = maxLength;
        this.onLimitReached = onLimitReached;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        if (source != null && spanned != null && start < end) {
            int lengthSource = end - start;
            // Length the text will have once the replaced range is removed. Example: maxLength 10,
            // current length 8, replacing 2 chars gives 6, so remaining is 4, and pasting 6 chars
            // keeps only the first 4.
            int destLength = spanned.length() - (dend - dstart);
            int remaining = this.maxLength - destLength;
            Function0 onLimitReached = this.onLimitReached;
            if (remaining <= 0) {
                onLimitReached.invoke();
                return "";
            }
            if (remaining < lengthSource) {
                onLimitReached.invoke();
                return source.subSequence(start, remaining + start);
            }
        }
        // Null tells the framework to accept the source unchanged. This also covers deletions,
        // where start equals end.
        return null;
    }
}
