package app.pathfinder;

import com.samsung.android.app.find.domain.model.pathfinder.RangingDataModel;

/**
 * Owner of a UwbStatusHandler of a kind other than 0 (the multilateration path finder): it gets each
 * UWB ranging sample the ranging client receives.
 */
public interface RangingDataReceiver {
    void feedInUwbData(RangingDataModel model);
}
