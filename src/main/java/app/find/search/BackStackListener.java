/*
 * Back stack listener shared by four hosts, where kind picks the behaviour on each back stack
 * change. Kinds 0 and 1 (place search and location history activities) expose only the most
 * recently added fragment to accessibility services. Kind 2 (main activity) does the same for
 * toolbar fragments and also adjusts the main layout for narrow screens. Any other kind treats
 * host as a MainFragment and switches its bottom sheet between its own content and a
 * child-fragment view. host must match kind, or the cast at the start of the branch throws
 * ClassCastException.
 */
package app.find.search;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.OnBackStackChangedListener;

import app.find.ui2.BaseToolbarFragment;
import app.obtazo.ui.MainFragment;

import collections.ListUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.android.app.find.MainActivity;
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity;
import com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity;

import databinding.MainFragmentBinding;

import internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BackStackListener implements OnBackStackChangedListener {
    /**
     * Branch selector for onBackStackChanged; it is fixed at construction, so one instance serves
     * one host for its lifetime.
     */
    public final int kind;
    public final Object host;

    public BackStackListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // androidx.fragment.app.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int currentKind = this.kind;
        boolean hasChild = true;
        Object owner = this.host;
        switch (currentKind) {
            case 0: {
                AppCompatActivity activity = (PlaceSearchActivity) owner;
                int defaultRequest = PlaceSearchActivity.DEFAULT_REQUEST;
                List fragments = activity.getSupportFragmentManager().fragmentStore.getFragments();
                Intrinsics.checkNotNull(fragments);
                Iterator it = fragments.iterator();
                // Only the top fragment stays visible to accessibility services
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    View view = fragment.mView;
                    if (view != null) {
                        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 4 is NO_HIDE_DESCENDANTS. For
                        // fragments [list, detail], list gets 4 and its whole subtree is hidden,
                        // while detail gets 1. Fragments whose view is null are skipped.
                        view.setImportantForAccessibility(fragment.equals(ListUtils.lastOrNull(fragments)) ? 1 : 4);
                    }
                }
                return;
            }
            case 1: {
                AppCompatActivity activity = (LocationHistoryActivity) owner;
                int requestCode = LocationHistoryActivity.REQUEST_CODE;
                List fragments = activity.getSupportFragmentManager().fragmentStore.getFragments();
                Intrinsics.checkNotNull(fragments);
                Iterator it = fragments.iterator();
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    View view = fragment.mView;
                    if (view != null) {
                        // Same rule as the place search branch, applied to this activity's
                        // fragment list.
                        view.setImportantForAccessibility(fragment.equals(ListUtils.lastOrNull(fragments)) ? 1 : 4);
                    }
                }
                return;
            }
            case 2: {
                AppCompatActivity activity = (MainActivity) owner;
                Uri familyGroupInfoUri = MainActivity.FAMILY_GROUP_INFO_URI;
                Fragment mainContent = activity.getSupportFragmentManager().findFragmentById(2131231449);
                Fragment sideContent = activity.getSupportFragmentManager().findFragmentById(2131231539);
                if (mainContent != null) {
                    View mainView = mainContent.mView;
                    if (mainView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) mainView.findViewById(2131231469);
                        if (constraintLayout != null) {
                            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and hides only this layout, not
                            // its children. At 400dp width with a visible side fragment the result
                            // is 2. At 600dp, or when the side fragment is absent or hidden, the
                            // result is 1.
                            constraintLayout.setImportantForAccessibility(activity.getResources().getConfiguration().screenWidthDp <= 480 && sideContent != null && sideContent.isVisible() ? 2 : 1);
                        }
                    }
                }
                List fragments = activity.getSupportFragmentManager().fragmentStore.getFragments();
                Intrinsics.checkNotNull(fragments);
                // Only BaseToolbarFragment instances are changed. The top test at the update step
                // still compares against the last fragment of the full list, so if that last
                // fragment is not a toolbar fragment, every toolbar fragment gets 4.
                ArrayList toolbarFragments = new ArrayList();
                for (Object fragment : fragments) {
                    if (fragment instanceof BaseToolbarFragment) {
                        toolbarFragments.add(fragment);
                    }
                }
                Iterator it = toolbarFragments.iterator();
                while (it.hasNext()) {
                    Fragment toolbarFragment = (BaseToolbarFragment) it.next();
                    View view = toolbarFragment.mView;
                    if (view != null) {
                        view.setImportantForAccessibility(toolbarFragment.equals(ListUtils.lastOrNull(fragments)) ? 1 : 4);
                    }
                }
                return;
            }
            default: {
                MainFragment mainFragment = (MainFragment) owner;
                // hasChild starts true and turns false only when the child container holds no
                // fragment. That one value then drives dragging and both visibility changes below.
                if (mainFragment.getChildFragmentManager().findFragmentById(2131231105) == null) {
                    hasChild = false;
                }
                BottomSheetBehavior bottomSheetBehavior = mainFragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // The sheet can be dragged only while no child fragment is shown. If the
                    // behaviour is null, this step is skipped.
                    bottomSheetBehavior.draggable = !hasChild;
                }
                MainFragmentBinding binding = mainFragment.binding;
                // The fragment's binding must exist when the back stack changes, or this check
                // throws before any visibility is updated.
                Intrinsics.checkNotNull(binding);
                View sheetContent = binding.sheetContent;
                Intrinsics.checkNotNullExpressionValue(sheetContent, "sheetContent");
                // 8 is GONE and 0 is VISIBLE. sheetContent and depthInSheet are always set to
                // opposite states: with a child fragment, sheetContent is gone and depthInSheet is
                // visible.
                sheetContent.setVisibility(hasChild ? 8 : 0);
                MainFragmentBinding binding2 = mainFragment.binding;
                Intrinsics.checkNotNull(binding2);
                View depthInSheet = binding2.depthInSheet;
                Intrinsics.checkNotNullExpressionValue(depthInSheet, "depthInSheet");
                depthInSheet.setVisibility(hasChild ? 0 : 8);
                // This runs after both visibility changes, so it sees the sheet in its new state.
                mainFragment.updateAccessibility();
                return;
            }
        }
    }
}
