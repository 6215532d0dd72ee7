/*
 * Receives the proximity adapter's bind callbacks for one ProximityClientImpl and finishes the
 * setup that its initialize began. On connect it stores the service manager and refreshes the
 * client's technology list. In the cradle case with no channel, it registers the device, and it
 * stops there unless BT_CS is available. It then creates the SAMSUNG_FIND profile, opens a service
 * with the client's ranging callback, stores the id and requests ranging capabilities. Each
 * failing step sets the client to ERROR and returns. On disconnect it drops the service manager
 * and sets DISCONNECTED.
 */
package app.find.async;

import app.log.Logger2;

import com.samsung.android.mcf.proximity.api.ProximityAdapter;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;
import com.samsung.android.mcf.proximity.api.ProximityServiceProfile;

import java.util.ArrayList;

public final class ProximityServiceListener extends ProximityAdapter.ServiceStateListener {
    /**
     * The client whose fields this listener fills in and whose status it changes.
     */
    public final ProximityClientImpl client;

    public ProximityServiceListener(ProximityClientImpl client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected() {
        Logger2.logInfo("ProximityClientImpl", "onServiceConnected", "Proximity service connected.");
        ProximityClientImpl mClient = this.client;
        ProximityAdapter adapter = mClient.proximityAdapter;
        if (adapter != null) {
            // Get ProximityServiceManager
            ProximityServiceManager serviceManager = adapter.getProximityServiceManager();
            // Stored first, because every later step and the client's own methods read it from the
            // client.
            mClient.serviceManager = serviceManager;

            // Get and log ProximityRangingCapabilities
            ProximityServiceManager mgr = serviceManager;
            ArrayList<String> availableTechnologies = mClient.availableTechnologies;
            if (mgr != null) {
                ProximityRangingCapabilities myRangingCapabilities = mgr.getMyRangingCapabilities();
                // When capabilities are null, updateAvailability is skipped, so the list keeps
                // whatever an earlier connection put in it.
                if (myRangingCapabilities != null) {
                    ProximityClientImpl.updateAvailability(mClient, availableTechnologies, myRangingCapabilities);
                    Logger2.logInfo("ProximityClientImpl", "onServiceConnected", "my availability : " + availableTechnologies);
                }
            }
            ProximityServiceManager serviceManager2 = mClient.serviceManager;
            // This is the first point where a missing manager is reported as an error.
            if (serviceManager2 == null) {
                Logger2.logError("ProximityClientImpl", "openService", "ProximityServiceManager is null. Cannot open service");
                mClient.updateStatus(ClientStatus.ERROR);
                return;
            }

            if (mClient.messageAdapter == null) {
                Logger2.logInfo("ProximityClientImpl", "openService", "register device for cradle case");
                ProximityServiceManager registrationManager = mClient.serviceManager;
                if (registrationManager != null) {
                    // The device address is registered with the manager using the values 2 and 4.
                    registrationManager.registerProximityDevice(mClient.device.getAddress(), 2, 4);
                }
                // This return does not change status and leaves serviceId at -1, so a later
                // startRanging returns a failure.
                if (!availableTechnologies.contains("BT_CS")) {
                    Logger2.logInfo("ProximityClientImpl" , " openService" , "BtCs not enabled");
                    return;
                }
            }

            // Create and open ProximityServiceProfile
            ProximityServiceManager serviceManager3 = mClient.serviceManager;
            ProximityServiceProfile profile = serviceManager3 != null ? serviceManager3.createProximityServiceProfile(ProximityServiceProfile.SAMSUNG_FIND.getServiceProfileId()) : null;
            if (profile == null) {
                Logger2.logError("ProximityClientImpl", "openService", "Failed to create ProximityServiceProfile.");
                mClient.updateStatus(ClientStatus.ERROR);
                return;
            }

            ProximityServiceManager serviceManager4 = mClient.serviceManager;
            // Events from the opened service are delivered to the client's ranging callback. -1
            // also covers the case of no manager.
            int serviceId = serviceManager4 != null ? serviceManager4.openService(profile, mClient.rangingCallback) : -1;
            mClient.serviceId = serviceId;

            if (serviceId == -1) {
                Logger2.logError("ProximityClientImpl", "openService", "Failed to open service, received serviceId : -1");
                mClient.updateStatus(ClientStatus.ERROR);
                return;
            }

            Logger2.logInfo("ProximityClientImpl", "opeService", "Service opened successfully with serviceId: " + serviceId);

            ProximityServiceManager serviceManager5 = mClient.serviceManager;
            if (serviceManager5 != null) {
                // Capabilities are requested for the opened service, the selected address and the
                // client's transport handle.
                serviceManager5.getRangingCapabilities(mClient.serviceId, mClient.selectedMacAddress, mClient.mcfSdkTransportHandle, false);
            }
        }
        else {
            Logger2.logError("ProximityClientImpl", "onServiceConnected", "ProximityAdapter is null after service connected");
            mClient.updateStatus(ClientStatus.ERROR);
        }
    }

    @Override
    public void onServiceDisconnected(int reason) {
        Logger2.logInfo("ProximityClientImpl", "onServiceDisconnected", "Proximity service disconnected. reason : " + reason);
        ProximityClientImpl mClient = this.client;
        // serviceId is not reset here. With the manager null, startRanging fails and stopRanging
        // and release do nothing until the next connect.
        mClient.serviceManager = null;
        mClient.updateStatus(ClientStatus.DISCONNECTED);
    }
}
