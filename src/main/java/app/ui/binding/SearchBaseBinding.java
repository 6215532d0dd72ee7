/*
 * Gathers the views of a search screen into final fields, set once at construction: the search
 * input with its voice button, two chip groups each in its own row, status and empty texts, the
 * result list, the header, content and footer layouts, a tool row and a floating bottom layout. It
 * holds no data and binds nothing itself; the root view, the binding component and the integer 0
 * go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final FloatingBottomLayout bottomLayout;
    public final RecyclerView resultList;
    public final SearchView searchView;
    public final ChipGroup categoryChips;
    public final ChipGroup sortChips;
    public final LinearLayoutCompat filterRow;
    public final LinearLayoutCompat sortRow;
    public final TextView statusText;
    public final LinearLayoutCompat toolRow;
    public final VoiceSearchButtonView voiceButton;
    /**
     * Passed to the base constructor; 0 is the value used by the bases whose bindings observe no
     * fields.
     */
    public static final int rootId = 0;

    /**
     * Arguments are positional and their order differs from the field order: the first chip group,
     * row and text go to categoryChips, filterRow and statusText, and the second set to sortChips,
     * sortRow and emptyText.
     */
    public SearchBaseBinding(DataBindingComponent bindingComponent, View view, ChipGroup chipGroup, LinearLayoutCompat linearLayoutCompat, TextView textView, ChipGroup chipGroup2, LinearLayoutCompat linearLayoutCompat2, TextView textView2, SearchView searchView, ConstraintLayout constraintLayout, FloatingBottomLayout floatingBottomLayout, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, VoiceSearchButtonView voiceSearchButtonView) {
        super(rootId, view, bindingComponent);
        this.categoryChips = chipGroup;
        this.filterRow = linearLayoutCompat;
        this.statusText = textView;
        this.sortChips = chipGroup2;
        this.sortRow = linearLayoutCompat2;
        this.emptyText = textView2;
        this.searchView = searchView;
        // Of the three constraint layouts, the first is taken as the content layout, the second as
        // the footer and the third as the header, so swapping them at a call site compiles but
        // misplaces views.
        this.contentLayout = constraintLayout;
        this.bottomLayout = floatingBottomLayout;
        this.resultList = recyclerView;
        this.toolRow = linearLayoutCompat3;
        this.footerLayout = constraintLayout2;
        this.headerLayout = constraintLayout3;
        this.voiceButton = voiceSearchButtonView;
    }
}
