/*
 * Binds the included welcome bottom layout and its main button and two option buttons. It offers
 * only bind, which takes an already inflated root such as the one FragmentWelcomeBinding finds
 * under button_layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.app.find.R;

/** View binding of layout/layout_welcome_bottom_button: the welcome step's main and option buttons. */
public final class LayoutWelcomeBottomButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button mainButton;
    public final Button firstOptionButton;
    public final Button secondOptionButton;

    private LayoutWelcomeBottomButtonBinding(ConstraintLayout rootView, Button mainButton, Button firstOptionButton,
                                             Button secondOptionButton) {
        this.rootView = rootView;
        this.mainButton = mainButton;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutWelcomeBottomButtonBinding bind(View rootView) {
        // Index order matters: the three entries become mainButton, firstOptionButton and
        // secondOptionButton, in that order.
        int[] ids = {R.id.main_button, R.id.first_option_button, R.id.second_option_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // Reports the first missing ID in array order and builds nothing.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView must be the ConstraintLayout itself, not a parent of it; any other root class
        // throws ClassCastException.
        return new LayoutWelcomeBottomButtonBinding((ConstraintLayout) rootView, (Button) views[0], (Button) views[1],
                (Button) views[2]);
    }
}
