/*
 * Abstract holder for the place-selection screen: it keeps the radio group, list container, scroll
 * view, title, a bottom view and two included child bindings, plus a mutable place result for a
 * subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.ui.data.PlaceResult;

public abstract class PlaceListBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    /**
     * Mutable and not set here; the subclass reads it to decide which included row is shown.
     */
    public PlaceResult place;
    public final View headerView;
    public final PlaceDetailBinding placeAddItem;
    public final ImageTextBaseBinding headerItem;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleText;
    public final RadioGroup radioGroup;
    public final LinearLayoutCompat listContainer;

    public PlaceListBaseBinding(DataBindingComponent bindingComponent, View view, View divider, PlaceDetailBinding placeAddItem,
                                ImageTextBaseBinding headerItem, NestedScrollView scrollView, AppCompatTextView titleText, RadioGroup radioGroup, LinearLayoutCompat listContainer) {
        // 2 matches the two local field ids, 0 and 1, that the subclass's onFieldChange handles
        // for its included bindings.
        super(2, view, bindingComponent);
        // The parameter named divider is stored as headerView.
        this.headerView = divider;
        this.placeAddItem = placeAddItem;
        this.headerItem = headerItem;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.listContainer = listContainer;
    }
}
