/*
 * Runnable whose constructor fixes the kind: the SearchNearbyView overload sets 0 and the
 * date-picker overload sets 1, and run casts target back to the matching type. Kind 0 works out
 * the time left until endTime and writes it into the countdown text and its spoken description.
 * Kind 1 turns endTime into text and sets it as a formatted error.
 */
package app.nearby.ui;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.widget.TextView;

import app.ui.binding.BaseScrollBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

// kind 0 ticks the search countdown, kind 1 shows a date error on an input field
public final class CountdownOrErrorRunnable implements Runnable {
    public final int kind;
    public final long endTime;
    public final Object target;

    public CountdownOrErrorRunnable(long endTime, SearchNearbyView target) {
        this.kind = 0;
        this.endTime = endTime;
        this.target = target;
    }

    public CountdownOrErrorRunnable(com.google.android.material.datepicker.g_2 target, long endTime) {
        this.kind = 1;
        this.target = target;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SearchNearbyView searchNearbyView = (SearchNearbyView) this.target;
                long currentTimeMillis = System.currentTimeMillis();
                // Time left in milliseconds, measured against the clock at each run.
                long remaining = this.endTime - currentTimeMillis;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                // UTC keeps the zone offset out of the formatting, so the millisecond count reads
                // as a plain duration: 95,000 ms left becomes 01:35.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String format = simpleDateFormat.format(Long.valueOf(remaining));
                List list = Ld.m_2.u0(format, new String[]{":"});
                BaseScrollBinding binding = searchNearbyView.binding;
                binding.includedBinding.countdownText.setText(format);
                TextView textView = binding.includedBinding.countdownText;
                Context context = searchNearbyView.getContext();
                // The first two list elements are parsed as integers and fill the string
                // resource's two format arguments.
                textView.setContentDescription(context.getString(2131887017, new Object[]{Integer.parseInt((String) list.get(0)), Integer.parseInt((String) list.get(1))}));
                // Whole seconds left are tested against multiples of 30: 60,400 ms gives 60 and
                // triggers updateContentDescription, while 59,900 ms gives 59 and does not.
                if (remaining / ((long) 1000) % ((long) 30) == 0) {
                    searchNearbyView.updateContentDescription();
                }
                return;
            default:
                com.google.android.material.datepicker.g_2 dateValidator = (com.google.android.material.datepicker.g_2) this.target;
                String dateText = u1.r_2.q(this.endTime);
                TextInputLayout textInputLayout = dateValidator.a;
                String errorFormat = dateValidator.e;
                // No-break spaces keep the formatted date on one line inside the error message.
                textInputLayout.setError(String.format(errorFormat, new Object[]{dateText.replace(' ', '\u00a0')}));
                dateValidator.a();
                return;
        }
    }
}
