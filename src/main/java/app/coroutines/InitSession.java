/*
 * Prepares a SearchNearbyViewModel for a search, then hands its device model to every finding
 * function. The model comes from one of two sources. A pending start request creates an anonymous
 * tag model from its device id. Otherwise a model already stored on the view model is used, and
 * its search mode, display name and ring features are also sent to the view model's events. If
 * neither source gives a model, the screen is finished and no function is initialized. create
 * stores the scope, and invoke builds a fresh instance and runs invokeSuspend on it directly.
 */
package app.coroutines;

import androidx.lifecycle.J_2;

import app.errors.IllegalEnumValue;
import app.finddevice.model.FindDevice;
import app.log.Logger2;
import app.nearby.ui.SearchMode;
import app.nearby.ui.StartRequest;
import app.nearby.ui.StartType;
import app.privacy.DeviceIdMasker;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import java.util.ArrayList;

public final class InitSession extends lc.i implements tc.c_2 {
    /**
     * Filled in by create from its first argument.
     */
    public Object scope;
    public final SearchNearbyViewModel owner;

    public InitSession(SearchNearbyViewModel searchNearbyViewModel, jc.c_2 continuation) {
        super(2, continuation);
        this.owner = searchNearbyViewModel;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        InitSession initSession = new InitSession(this.owner, continuation);
        initSession.scope = obj;
        return initSession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitSession initSession = (InitSession) create((Od.A_2) obj, (jc.c_2) obj2);
        fc.y_2 unit = fc.y_2.a;
        initSession.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
        s3.b_2.a0(obj);
        Od.A_2 coroutineScope = (Od.A_2) this.scope;
        SearchNearbyViewModel searchNearbyViewModel = this.owner;
        J_2 searchStateEvent = searchNearbyViewModel.searchStateEvent;
        J_2 searchModeLiveData = searchNearbyViewModel.searchModeLiveData;
        StartRequest startRequest = searchNearbyViewModel.foundDeviceState;
        boolean defaultState = false;
        // A start request takes priority and replaces any model already stored on the view model.
        if (startRequest != null) {
            StartType startType = startRequest.type;
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logInfo("SearchNearbyViewModel2Impl", "init", "Start anonymous for type:" + startType);
            searchNearbyViewModel.findingDeviceModel = FindingDeviceModel.Companion.createAnonymousTagFindingDevice(startRequest.deviceId);
            // Start types with ordinals 0 to 2 are accepted. Any other ordinal throws
            // IllegalEnumValue before the power-saving state is sent.
            int ordinal = startType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new IllegalEnumValue(0);
                    }
                    SearchMode searchMode = SearchMode.OwnerDevice;
                } else {
                    SearchMode searchMode = SearchMode.OwnerDevice;
                }
            } else {
                SearchMode searchMode = SearchMode.OwnerDevice;
            }
            FindingDeviceModel findingDeviceModel = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            FindDevice tagFindDevice = findingDeviceModel.getTagFindDevice();
            // Example: a tag in power saving mode sends true, while a model with no tag device, or
            // a tag not saving power, sends false.
            searchStateEvent.i(tagFindDevice != null && tagFindDevice.powerSavingMode ? true : defaultState);
        } else if (searchNearbyViewModel.findingDeviceModel != null) {
            Logger2 logger = Logger2.INSTANCE;
            FindingDeviceModel findingDeviceModel3 = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel3 == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            Logger2.logDebug("SearchNearbyViewModel2Impl", "init", "Start device for " + DeviceIdMasker.maskId(findingDeviceModel3.getDeviceId(), false));
            // Only this branch sets the search mode on searchModeLiveData.
            searchModeLiveData.k(SearchMode.OwnerDevice);
            J_2 toastEvent = searchNearbyViewModel.toastEvent;
            FindingDeviceModel findingDeviceModel4 = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel4 == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            FindDevice tagFindDevice2 = findingDeviceModel4.getTagFindDevice();
            String name;
            // The tag device's name is preferred. The model's own name is the fallback when there
            // is no tag device or its name is null.
            if (tagFindDevice2 == null || (name = tagFindDevice2.name) == null) {
                FindingDeviceModel findingDeviceModel5 = searchNearbyViewModel.findingDeviceModel;
                if (findingDeviceModel5 == null) {
                    uc.k_2.m("findingDeviceModel");
                    throw null;
                }
                name = findingDeviceModel5.getName();
            }
            toastEvent.i(name);
            J_2 ringStatusEvent = searchNearbyViewModel.ringStatusEvent;
            FindingDeviceModel findingDeviceModel6 = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel6 == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            FindDevice tagFindDevice3 = findingDeviceModel6.getTagFindDevice();
            // Null features are sent when the model has no tag device.
            ringStatusEvent.i(tagFindDevice3 != null ? tagFindDevice3.features : null);
            FindingDeviceModel findingDeviceModel7 = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel7 == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            // In this branch only trackers send the power-saving state, whereas the start-request
            // branch always sends it.
            if (findingDeviceModel7.isTracker()) {
                FindingDeviceModel findingDeviceModel8 = searchNearbyViewModel.findingDeviceModel;
                if (findingDeviceModel8 == null) {
                    uc.k_2.m("findingDeviceModel");
                    throw null;
                }
                FindDevice tagFindDevice4 = findingDeviceModel8.getTagFindDevice();
                searchStateEvent.i(tagFindDevice4 != null && tagFindDevice4.powerSavingMode ? true : defaultState);
            }
        }
        FindingDeviceModel findingDeviceModel9 = searchNearbyViewModel.findingDeviceModel;
        fc.y_2 unit = fc.y_2.a;
        // The model can be null here only when there was no start request and none had been
        // stored, and the screen is then finished.
        if (findingDeviceModel9 == null) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logWarning("SearchNearbyViewModel2Impl", "init", "No devices found!");
            searchNearbyViewModel.commonFunctionProvider.finish();
            return unit;
        }
        // Functions are initialized only after the model is settled. UwbFunction, for example,
        // throws from startObserving and its other methods if init never stored a model.
        for (FindingFunction findingFunction : (ArrayList<FindingFunction>) searchNearbyViewModel.functionList) {
            FindingDeviceModel findingDeviceModel10 = searchNearbyViewModel.findingDeviceModel;
            if (findingDeviceModel10 == null) {
                uc.k_2.m("findingDeviceModel");
                throw null;
            }
            findingFunction.init(searchNearbyViewModel, findingDeviceModel10);
        }
        return unit;
    }
}
