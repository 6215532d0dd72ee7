/*
 * Abstract base of the screen binding, holding the bottom navigation view, title text, scroll
 * view, toolbar and the panel and search result child bindings as final fields set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLostModeGuideBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final BottomNavigationView bottomNavigationView;
    public final AppCompatTextView titleTextView;
    public final SearchResultBinding searchResult;
    public final PanelBinding panel;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentLostModeGuideBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNavigationView, AppCompatTextView appCompatTextView, SearchResultBinding searchResultBinding, PanelBinding panelBinding, ScrollView scrollView, Toolbar toolbar) {
        // 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // BottomNavBindingImpl.onFieldChange.
        super(2, view, bindingComponent);
        this.bottomNavigationView = bottomNavigationView;
        this.titleTextView = appCompatTextView;
        this.searchResult = searchResultBinding;
        this.panel = panelBinding;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
