/*
 * Drives a proximity ranging session for one device and passes its results to a
 * PathfinderListener, with or without an AR scene. connectDevice first initializes the
 * ProximityClientImpl, with a TransportChannel for BLE or with no channel for GATT. showTarget or
 * showArOverlay then stores the listeners and either starts ranging at once, if the client is
 * already bound, or sets startReady. The public fields hold this session state, and frameHandler
 * and sceneListener are built with this instance. finish runs stop only once; stop detaches the
 * scene listener, stops ranging and clears the session fields.
 */
package app.find.pathfinder

import android.bluetooth.BluetoothDevice
import app.find.async.ClientStatus
import app.find.async.ProximityClient
import app.find.async.ProximityClientImpl
import app.find.async.TransportChannel
import app.find.uwb.MessagingClient
import app.log.Logger2
import app.pathfinder2.AccuracyLevel
import app.pathfinder2.ConnectionType
import app.pathfinder2.PathfinderDebugListener
import app.pathfinder2.PathfinderListener
import app.pathfinder2.PathfinderNavigator
import app.pathfinder2.StopReason
import app.util.DeviceIdMasker
import app.util2.HelperUtils
import com.google.ar.sceneform.ArSceneView
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import org.json.JSONObject

/**
 * The PathFinder implementation using MCF Proximity Framework.
 *
 * @param proximityClient An instance of [ProximityClient]
 */
class ProximityPathFinder(
        @JvmField val proximityClient: ProximityClient,
        val mcfMessagingClient: MessagingClient
) : PathfinderNavigator {

    // The fields read by the Java proximity client and its callbacks are @JvmField.
    @JvmField var sceneView: ArSceneView? = null
    @JvmField var listener: PathfinderListener? = null
    @JvmField var debugDeviceMetricsLogger: PathfinderDebugListener? = null
    /**
     * Set by the show calls only when ranging cannot start yet; cleared when they start it
     * directly and when stop runs.
     */
    @JvmField var startReady: Boolean = false
    @JvmField var resetPending: Boolean = false

    @JvmField var forPeople: Boolean = false

    @JvmField var lastPosition: FloatArray? = null
    /**
     * Long.MIN_VALUE together with a null lastPosition is the cleared state that clearPathFinding
     * restores.
     */
    @JvmField var lastEventTime: Long = Long.MIN_VALUE
    /**
     * Guards finish against running stop twice; connectDevice and both show calls set it back to
     * false.
     */
    @JvmField var isFinishing: Boolean = false
    @JvmField var scaleFactor: Double = 0.0
    @JvmField val smoothingFactor = 0.5

    @JvmField var sessionConfig: Any? = null
    /**
     * Compared with BIND in the show calls to decide whether ranging starts now, and with ERROR in
     * stop to decide whether the client is released.
     */
    @JvmField var rangingStatus: ClientStatus = ClientStatus.NONE
    @JvmField var sessionCallback: (Any?) -> Unit = {}
    @JvmField var positionOffset: FloatArray = floatArrayOf(0f, 0f, 0f)
    @JvmField var rotationOffset: FloatArray = floatArrayOf(0f, 0f, 0f)
    @JvmField var anchorOffset: FloatArray = floatArrayOf(0f, 0f, 0f)

    @JvmField var lastUpdateTime = 0L
    @JvmField var lastSampleTime = 0L

    @JvmField val frameHandler = PathFinderHolder(this)
    /**
     * Added to the scene's update listeners in showArOverlay and removed in stop.
     */
    private val sceneListener = ArTrackingListener(this)

    override fun showTarget(
            findingDeviceModel: FindingDeviceModel,
            listener: PathfinderListener,
            debugListener: PathfinderDebugListener?
    ) {
        Logger2.logInfo(
                TAG, "startWithoutAr", ("startReady: " + startReady + ", rangingStatus: "
                + rangingStatus)
        )
        this.listener = listener
        debugDeviceMetricsLogger = debugListener
        // A missing fmmFindDevice counts as not for people, since null == true is false.
        this.forPeople = findingDeviceModel.fmmFindDevice?.forPeople == true
        if (rangingStatus == ClientStatus.BIND) {
            startReady = false
            (proximityClient as ProximityClientImpl).startRanging()
        } else {
            startReady = true
        }

        this.resetPending = false
        this.isFinishing = false
    }

    override fun showArOverlay(
            view: ArSceneView,
            findingDeviceModel: FindingDeviceModel,
            listener: PathfinderListener,
            debugListener: PathfinderDebugListener?
    ) {
        Logger2.logInfo(
                TAG, "start", ("startReady: " + startReady + ", rangingStatus: "
                + rangingStatus)
        )
        sceneView = view
        this.listener = listener
        debugDeviceMetricsLogger = debugListener
        this.forPeople = findingDeviceModel.fmmFindDevice?.forPeople == true
        // The offsets are replaced with new zeroed arrays so each AR session starts from an
        // unshifted pose; showTarget has no scene and leaves them as they were.
        resetPoseOffset()
        if (rangingStatus == ClientStatus.BIND) {
            (proximityClient as ProximityClientImpl).startRanging()
            startReady = false
        } else {
            startReady = true
        }

        resetPending = false
        isFinishing = false

        // The scene ignores a second registration of the same update listener when showArOverlay
        // is called again on the same scene.
        sceneView?.scene?.addOnUpdateListener(sceneListener)
    }

    private fun resetPoseOffset() {
        Logger2.logInfo(TAG, "resetPoseOffset", ">> HIT <<")
        anchorOffset = floatArrayOf(0f, 0f, 0f)
        rotationOffset = floatArrayOf(0f, 0f, 0f)
        positionOffset = floatArrayOf(0f, 0f, 0f)
    }

    internal suspend fun sendMcfMessage(device: BluetoothDevice, data: JSONObject): Result<Unit> {
        Logger2.logInfo(TAG, "sendMcfMessage", "data: $data")

        // An empty address fails at once, without calling the messaging client.
        if (device.address.isEmpty()) {
            Logger2.logWarning(TAG, "sendMcfMessage", "bluetoothDevice is empty")
            return Result.failure(
                Exception("bluetoothDevice is empty")
            )
        }

        // map {} keeps a failure as it is and turns any successful reply into Unit.
        return mcfMessagingClient.sendMessage(device, data).map { }
    }

    override suspend fun connectDevice(bluetoothDevice: BluetoothDevice, connectionType: ConnectionType) {
        Logger2.logInfo(
                TAG, "initialize",
                "bluetoothDevice: " + DeviceIdMasker.mask(bluetoothDevice.address, false)
                + " type: " + connectionType
        )
        when (connectionType) {
            ConnectionType.BLE -> initProximityClient(bluetoothDevice)
            ConnectionType.GATT -> initBleClient(bluetoothDevice)
            // UWB only logs here, and no client is initialized for it.
            ConnectionType.UWB -> HelperUtils.logConcat(
                    "initialize ble client(",
                    DeviceIdMasker.mask(bluetoothDevice.address, false),
                    ")", "ProximityPathFinderImpl", "initBleProximityClient"
            )
        }
        // Clearing isFinishing lets the next finish call run stop again for this connection.
        this.isFinishing = false
    }

    private suspend fun initBleClient(bluetoothDevice: BluetoothDevice): Any? {
        HelperUtils.logConcat(
                "initialize ble client(",
                DeviceIdMasker.mask(bluetoothDevice.address, false),
                ")", "ProximityPathFinderImpl", "initBleProximityClient"
        )
        return (proximityClient as ProximityClientImpl).initialize(
                bluetoothDevice,
                null,
                this
        )
    }

    /**
     * Ranging starts from the client's status change to BIND (ProximityClientImpl.updateStatus) once
     * showTarget or showArOverlay has set startReady; PF data goes over the MCF messaging channel.
     */
    private suspend fun initProximityClient(bluetoothDevice: BluetoothDevice): Any? {
        return (proximityClient as ProximityClientImpl).initialize(bluetoothDevice, TransportChannel(this), this)
    }

    override fun finish() {
        Logger2.logInfo(
                TAG, "finish",
                "startReady: " + startReady + ", rangingStatus: " + rangingStatus
                        + ", isFinishing: " + isFinishing
        )
        // finish() is idempotent; stop() runs once until connectDevice or a new show call clears isFinishing.
        if (isFinishing) {
            return
        }
        isFinishing = true
        stop()
    }

    private fun stop() {
        Logger2.logInfo(
                TAG, "stop",
                "startReady: " + startReady + ", rangingStatus: " + rangingStatus
        )
        // The listener is removed before sceneView is set to null below, because after that the
        // scene can no longer be reached.
        sceneView?.scene?.removeOnUpdateListener(sceneListener)
        startReady = false
        resetPending = false
        sceneView = null
        listener = null
        debugDeviceMetricsLogger = null

        (proximityClient as ProximityClientImpl).stopRanging()

        // The client is released only after an error; otherwise it stays initialized and only
        // ranging stops.
        if (rangingStatus == ClientStatus.ERROR) {
            (proximityClient as ProximityClientImpl).release(-1)
        }
        // Both timestamps go back to 0, their initial values, before any later session.
        lastUpdateTime = 0L
        lastSampleTime = 0L
    }

    override fun reset() {
        Logger2.logInfo(
                TAG, "reset",
                "startReady: " + startReady + ", rangingStatus: " + rangingStatus
        )
        // ClientRequested makes clearPathFinding skip the listener callbacks, so a reset clears
        // the position state without notifying anyone.
        clearPathFinding(StopReason.ClientRequested)
    }

    fun clearPathFinding(reason: StopReason) {
        Logger2.logInfo(TAG, "clearPathFinding", "reason : $reason")
        lastPosition = null
        lastEventTime = Long.MIN_VALUE

        // For any other reason, the listener, if still set, gets fixed accuracy and RSSI values in
        // place of live readings; after stop the listener is null, so nothing is sent.
        if (reason != StopReason.ClientRequested) {
            listener?.apply {
                onAccuracyChanged(-1000, AccuracyLevel.ACCURATE)
                onRssiChanged(-1.0)
            }
        }
    }

    companion object {
        private const val TAG: String = "ProximityPathFinderImpl"
    }
}
