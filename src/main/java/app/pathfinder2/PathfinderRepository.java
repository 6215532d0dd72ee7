/*
 * Starts, stops and updates the finding of a FindingDeviceModel through suspend-style calls that
 * take a continuation; isDeviceFound returns Object without one.
 */
package app.pathfinder2;

import app.coroutines.DeviceFoundHandler;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import continuations.BaseContinuation;
import coroutines.Continuation;

import java.util.Set;

public interface PathfinderRepository {
    Object isDeviceFound(FindingDeviceModel findingDeviceModel);

    /**
     * The boolean's meaning is not named here; implementations decide how it changes starting.
     */
    Object startFinding(FindingDeviceModel findingDeviceModel, boolean z, Continuation continuation);

    Object stopFinding(FindingDeviceModel findingDeviceModel, boolean z, Continuation continuation);

	/**
	 * Takes a BaseContinuation, not the Continuation type of the other methods, along with a long,
	 * a raw Set and a DeviceFoundHandler.
	 */
	Object updateTracking(FindingDeviceModel findingDeviceModel, long j, Set set, DeviceFoundHandler deviceFoundHandler, BaseContinuation continuation);
}
