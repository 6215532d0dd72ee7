/*
 * Binds the notify-time onboarding layout, holding its radio group and confirm button. Both
 * inflate overloads inflate the layout detached, attach it if asked, and then go through bind,
 * which checks both children before constructing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/fragment_notify_time: onboarding's notify-time step. */
public final class FragmentNotifyTimeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioGroup radioGroup;
    public final Button confirmButton;

    private FragmentNotifyTimeBinding(LinearLayout rootView, RadioGroup radioGroup, Button confirmButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotifyTimeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, and attachToParent is false, so the null parent is never used for
        // addView.
        return inflate(inflater, null, false);
    }

    public static FragmentNotifyTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notify_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on an already inflated view; the root must itself be a LinearLayout, or the cast
     * on return throws ClassCastException.
     */
    public static FragmentNotifyTimeBinding bind(View rootView) {
        RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
        Button confirmButton = rootView.findViewById(R.id.confirm_button);
        // When both views are missing, the message names radio_group, because the ternary checks
        // it first.
        if (radioGroup == null || confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(radioGroup == null ? R.id.radio_group : R.id.confirm_button));
        }
        return new FragmentNotifyTimeBinding((LinearLayout) rootView, radioGroup, confirmButton);
    }
}
