/*
 * Abstract binding that keeps final references to a drop-down screen's views, assigned once from
 * the constructor, for subclasses such as DropDownBinding to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;
import com.samsung.android.app.find.ui.widget.FindDropDownLayout;

public abstract class BaseDropDownBinding extends f0.o_2 {


    public final FindDropDownLayout dropDownLayout;

    public final FindBodyContainedButton button;

    public final ScrollView scrollView;

    public final LottieAnimationView animationView;

    public final AppCompatTextView title;
    public final Toolbar toolbar;


    /**
     * Here title comes before animationView, unlike the field declarations; DropDownBinding passes
     * its views in this parameter order.
     */
    public BaseDropDownBinding(f0.e_2 component, View root, FindDropDownLayout dropDownLayout, FindBodyContainedButton button, ScrollView scrollView, AppCompatTextView title, LottieAnimationView animationView, Toolbar toolbar) {
        super(NO_OFFSET, root, component);
        this.dropDownLayout = dropDownLayout;
        this.button = button;
        this.scrollView = scrollView;
        this.title = title;
        this.animationView = animationView;
        this.toolbar = toolbar;
    }


    /**
     * This is a compile-time constant, so the constructor above can use it even though it is
     * declared later.
     */
    public static final int NO_OFFSET = 0;
}
