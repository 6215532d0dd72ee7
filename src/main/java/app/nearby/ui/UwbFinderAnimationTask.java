/*
 * Runnable whose selector picks one step of the UWB finder animation and vibration sequence on a
 * SearchNearbyUwbFinderAnimationHelper. Some steps schedule further steps on fresh main-looper
 * Handlers. Selector 3 restyles the finder and then runs 5 after 283 ms and 6 after 1000 ms.
 * Selector 1 runs 7 after 283 ms while clearing the helper's vibration handler. Selector 8, posted
 * by the animator listener, falls to the default branch, which shows and replays the arrow
 * animation.
 */
package app.nearby.ui;

import android.view.View;
import bindings.SearchNearbyUwbFinderContentBinding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.log.Logger2;
import com.samsung.android.app.find.R;

public final class UwbFinderAnimationTask implements Runnable {
    public final int switching_field;
    public final SearchNearbyUwbFinderAnimationHelper helper;

    public UwbFinderAnimationTask(SearchNearbyUwbFinderAnimationHelper searchNearbyUwbFinderAnimationHelper, int i) {
        this.switching_field = i;
        this.helper = searchNearbyUwbFinderAnimationHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.helper.startSignalVibrationLoop();
                return;
            case 1: {
                SearchNearbyUwbFinderAnimationHelper helper = this.helper;
                // Task 7 goes on a new main-looper Handler rather than on vibrationHandler, so the
                // removeCallbacksAndMessages call below, which clears only that handler's own
                // queue, leaves it pending.
                new Handler(Looper.getMainLooper()).postDelayed(new UwbFinderAnimationTask(helper, 7), 283L);
                Logger2.log("SearchNearbyUwbFinderAnimationHelper", "stopApproachVibration", ">> HIT <<");
                // A null token removes every pending callback and message on vibrationHandler.
                helper.vibrationHandler.removeCallbacksAndMessages(null);
                return;
            }
            case 2:
                this.helper.binding.content.arrowAnimation.playAnimation();
                return;
            case 3: {
                SearchNearbyUwbFinderAnimationHelper helper = this.helper;
                helper.binding.container.setVisibility(View.VISIBLE);
                SearchNearbyUwbFinderContentBinding finder = helper.binding.content;
                TextView statusText = finder.distanceTextView;
                Context context = helper.context;
                statusText.setTextColor(context.getColor(R.color.uwb_finder_approach_text));
                finder.outerCircleView.setBackground(context.getDrawable(R.drawable.search_nearby_ring_searching));
                finder.circleView.setBackground(context.getDrawable(R.drawable.uwb_finder_outer_circle_bg));
                finder.arrowDetectAnimation.setVisibility(View.INVISIBLE);
                // Both follow-ups are timed from this moment: the vibration at 283 ms and the
                // directional status text at 1000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new UwbFinderAnimationTask(helper, 5), 283L);
                new Handler(Looper.getMainLooper()).postDelayed(new UwbFinderAnimationTask(helper, 6), 1000L);
                return;
            }
            case 4: {
                SearchNearbyUwbFinderAnimationHelper helper = this.helper;
                // Restarts the signal vibration loop only while signalLoop is still set, so a loop
                // cleared in the meantime stays stopped.
                if (helper.signalLoop != null) {
                    helper.startSignalVibrationLoop();
                }
                return;
            }
            case 5:
                this.helper.playVibration(true);
                return;
            case 6: {
                SearchNearbyUwbFinderAnimationHelper helper = this.helper;
                helper.binding.emptyView.statusText.setText(helper.context.getString(R.string.uwb_finder_directional));
                return;
            }
            case 7:
                this.helper.playVibration(false);
                return;
            // Selector 8 and any unknown selector land here; the arrow is made visible before
            // playAnimation so the replay can be seen.
            default: {
                SearchNearbyUwbFinderAnimationHelper helper = this.helper;
                helper.binding.content.arrowAnimation.setVisibility(View.VISIBLE);
                helper.binding.content.arrowAnimation.playAnimation();
                return;
            }
        }
    }
}
