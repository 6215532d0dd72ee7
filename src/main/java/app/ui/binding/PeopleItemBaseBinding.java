/*
 * Declares an abstract binding for a person row: avatar and badge images, a name, layout
 * containers and an accessibility wrapper, plus two bindable values, highlighted and people.
 * PeopleItemBaseBindingImpl implements the two abstract setters and reads both values when it
 * rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PeopleItemBaseBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Selection state that the implementation turns into the row's elevation; false until
     * setHighlighted runs.
     */
    public boolean highlighted;
    /**
     * Model that supplies the avatar image and display name. It is null until setPeople runs.
     */
    public PeopleUiModel people;
    public final CustomAccessibilityLinearLayout accessibilityLayout;
    public final AppCompatImageView avatarView;
    public final AppCompatImageView badgeView;
    public final ConstraintLayout infoLayout;
    public final AppCompatTextView nameView;
    public final ConstraintLayout rootLayout;

    public PeopleItemBaseBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, AppCompatImageView avatarView, AppCompatTextView nameView,
            AppCompatImageView badgeView, ConstraintLayout infoLayout,
            CustomAccessibilityLinearLayout customAccessibilityLinearLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.badgeView = badgeView;
        this.infoLayout = infoLayout;
        this.accessibilityLayout = customAccessibilityLinearLayout;
    }

    /**
     * Implementations store the value and mark the binding dirty so the next binding pass picks it
     * up.
     */
    public abstract void setHighlighted(boolean z);

    public abstract void setPeople(PeopleUiModel peopleUiModel);
}
