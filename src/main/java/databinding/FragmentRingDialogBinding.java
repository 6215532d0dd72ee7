/*
 * Binds the ring dialog and holds the current RingUiData and a lifecycle owner. Views are looked
 * up without null checks. Each RingItem, however, sets its part's display name at once, so a
 * missing item layout or name view throws there. setViewModel stores the data and pushes it into
 * the three RingItems, and each one takes its own entry from the ring state list by its part's
 * index.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.ui.widget.RingActionButton;

import java.util.List;

import app.device.ui.RingUiData;

/**
 * View binding of layout/fragment_ring_dialog (RingDialogFragment): the text lines, the three buds parts
 * (first = case, second = left, third = right bud) and the ring button. Setting the view model shows each
 * part's ring state and its mute icon; the fragment sets the texts and visibilities of the rest.
 */
public final class FragmentRingDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleLabel;
    public final TextView statusText;
    public final TextView subtitle;
    public final TextView footerText;
    public final LinearLayout earbudsContainer;
    public final RingItem firstRing;
    public final RingItem secondRing;
    public final RingItem thirdRing;
    public final FrameLayout actionButtonContainer;
    public final RingActionButton ringButton;
    public final ProgressBar progress;
    private RingUiData viewModel;
    private LifecycleOwner lifecycleOwner;

    /** One buds part (layout/layout_ring_dialog_item). */
    public static final class RingItem {
        public final View itemLayout;
        public final View muteIconContainer;
        public final TextView name;
        public final TextView state;
        /**
         * Fixed at construction; it decides both the shown name and which entry of ringState this
         * item reads.
         */
        final ComponentType part;

        RingItem(View itemLayout, ComponentType part) {
            this.itemLayout = itemLayout;
            this.part = part;
            this.muteIconContainer = itemLayout.findViewById(R.id.mute_icon_container);
            this.name = itemLayout.findViewById(R.id.item_name);
            this.state = itemLayout.findViewById(R.id.item_state);
            // The name is set once here, and bind does not refresh it.
            this.name.setText(part.getDisplayName());
        }

        /** Shows this part's entry of the ring states (indexed by ComponentType.unitToIndex). */
        void bind(RingUiData data) {
            // Null data or a null list gives an empty state text and a hidden mute icon rather
            // than an exception.
            List<?> states = data == null ? null : data.ringState;
            int index = part.unitToIndex();
            // Bounds guard: with a two-entry list, a part whose index is 2 gets null and is shown
            // as empty.
            Object partState = states != null && index < states.size() ? states.get(index) : null;
            state.setText(partState == null ? "" : partState.toString());
            // Compared by identity with the two mute constants; any other state, including null,
            // hides the icon with GONE, so it takes no space.
            boolean muted = partState == RingState.MUTE || partState == RingState.MUTE_PROGRESSING;
            muteIconContainer.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
    }

    private FragmentRingDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleLabel = rootView.findViewById(R.id.title_label);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.footerText = rootView.findViewById(R.id.footer_text);
        this.earbudsContainer = rootView.findViewById(R.id.earbuds_container);
        this.firstRing = new RingItem(rootView.findViewById(R.id.first_ring), ComponentType.C);
        this.secondRing = new RingItem(rootView.findViewById(R.id.second_ring), ComponentType.L);
        this.thirdRing = new RingItem(rootView.findViewById(R.id.third_ring), ComponentType.R);
        this.actionButtonContainer = rootView.findViewById(R.id.action_button_container);
        this.ringButton = rootView.findViewById(R.id.ring_button);
        this.progress = rootView.findViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public RingUiData getViewModel() {
        return viewModel;
    }

    /**
     * Accepts null, in which case each item clears its state text and hides its mute icon. The
     * items show only the data passed in the latest call.
     */
    public void setViewModel(RingUiData viewModel) {
        this.viewModel = viewModel;
        firstRing.bind(viewModel);
        secondRing.bind(viewModel);
        thirdRing.bind(viewModel);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public static FragmentRingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ring_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no separate bind step here; the root must be a LinearLayout, or this cast
        // throws.
        return new FragmentRingDialogBinding((LinearLayout) root);
    }
}
