/*
 * Wraps the location-information layout, finds its progress bar and next button, and holds the
 * view model set through setVm. The button's click listener exists only while a view model is set;
 * getVm returns whatever setVm last stored.
 */
package com.samsung.android.app.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

import onboarding.OnboardingViewModel;

/**
 * Binding of layout/fragment_show_location_info: onboarding's location-information step. Its
 * variable {@code vm} is the onboarding view model; the step's button asks it to go on
 * ({@link OnboardingViewModel#requestLocationConsent()}), as the layout's click binding does.
 */
public final class FragmentShowLocationInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progress;
    public final Button nextButton;
    /**
     * Null until setVm is called, and until then the next button has no listener from this
     * binding.
     */
    private OnboardingViewModel vm;

    private FragmentShowLocationInfoBinding(LinearLayout rootView, ProgressBar progress, Button nextButton) {
        this.rootView = rootView;
        this.progress = progress;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public OnboardingViewModel getVm() {
        return vm;
    }

    /**
     * Each call replaces the button's listener, so only the latest view model is asked on click;
     * passing null removes the listener.
     */
    public void setVm(OnboardingViewModel vm) {
        this.vm = vm;
        nextButton.setOnClickListener(vm == null ? null : v -> vm.requestLocationConsent());
    }

    public static FragmentShowLocationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShowLocationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_show_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShowLocationInfoBinding bind(View rootView) {
        // The order of ids fixes the order of views: index 0 is the progress bar and index 1 the
        // button, as the constructor call below reads them.
        int[] ids = {R.id.location_info_progress, R.id.location_info_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first missing id stops binding with a NullPointerException naming its resource.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentShowLocationInfoBinding((LinearLayout) rootView, (ProgressBar) views[0], (Button) views[1]);
    }
}
