/*
 * Holds a ViewPager2, a NestedScrollView and a TabLayout of a tabbed screen in public final fields
 * set once by the constructor; TabPagerBindingImpl extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final ViewPager2 pager;
   public final NestedScrollView scrollView;
   public final TabLayout tabLayout;

   public TabPagerBinding(DataBindingComponent component, View root, ViewPager2 pager, NestedScrollView scrollView, TabLayout tabLayout) {
      // No observable slots are reserved.
      super(0, root, component);
      this.pager = pager;
      this.scrollView = scrollView;
      this.tabLayout = tabLayout;
   }
}
