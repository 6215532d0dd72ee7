/*
 * View binding for the notify-time dialog layout. It inflates that layout and finds the required
 * RadioGroup radio_group, so the dialog can read and set the chosen notify time through it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/dialog_notify_time: the notify-time choices of NotifyTimeDialogFragment. */
public final class DialogNotifyTimeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioGroup radioGroup;

    private DialogNotifyTimeBinding(LinearLayout rootView, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNotifyTimeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and its root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static DialogNotifyTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation. Attaching is done afterwards through
        // addView so that bind gets this layout's root. If attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.dialog_notify_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNotifyTimeBinding bind(View rootView) {
        RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
        // A missing radio_group throws NullPointerException that names the resource, rather than
        // failing later on use.
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.radio_group));
        }
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogNotifyTimeBinding((LinearLayout) rootView, radioGroup);
    }
}
