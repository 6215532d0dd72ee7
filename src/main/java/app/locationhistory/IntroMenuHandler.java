/*
 * Handles taps on the location history intro's bottom navigation and a fragment result for its
 * owner fragment. Tapping the got-it item hands the activity's support fragment manager to the
 * intro view model's onGotIt. Receiving any fragment result replaces the intro with a new
 * LocationHistoryFragment through the activity's show method.
 */
package app.locationhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class IntroMenuHandler implements FragmentResultListener, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {
    public final LocationHistoryIntroFragment owner;

    public IntroMenuHandler(LocationHistoryIntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the got-it item is consumed; returning false for any other id leaves that selection
        // unhandled.
        if (item.getItemId() == R.id.location_history_intro_got_it) {
            LocationHistoryIntroFragment fragment = this.owner;
            LocationHistoryIntroState viewModel = fragment.getViewModel();
            FragmentManager activity = fragment.requireActivity().getSupportFragmentManager();
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logDebug("LocationHistoryIntroViewModel", "onGotIt", ">> HIT <<");
            viewModel.onGotIt(activity);
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        // The result key and bundle contents are ignored, but a null bundle still fails this
        // check.
        Intrinsics.checkNotNullParameter(bundle, "<unused var>");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("LocationHistoryIntroFragment", "onViewCreated", "fragmentResultListener");
        // The activity holds the intro in its container, in no navigation host: the history takes its place.
        ((com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity) this.owner.requireActivity()).show(new LocationHistoryFragment());
    }
}
