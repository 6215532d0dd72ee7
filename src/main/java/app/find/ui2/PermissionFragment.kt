/*
 * Base fragment that runs the runtime-permission and location-settings flow, with Hilt injection
 * handled in the class itself through a FragmentComponentManager. checkPermissions requests
 * missing basic permissions first and, unless everything is already granted, hands over to
 * checkLocationPermission. That method requests missing coarse or fine location, or opens the
 * allow-permissions screen when permissions are denied. onViewCreated runs both the settings and
 * permission checks, later resumes rerun the permission check, and a PROVIDERS_CHANGED receiver
 * registered in onCreate and removed in onDestroy records locationEnabled. Results arrive through
 * PermissionResultCallback instances, and subclasses react through the open no-op hooks.
 */
package app.find.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.WorkSource
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di3.ScopedComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.obtazo.ui.MainFragment
import app.geo.serialization.FindLocationServiceImpl
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.TaskExecutors
import app.log.Logger2
import android.content.BroadcastReceiver
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog

public open class PermissionFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Assigned once by inject() from the Hilt component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var findLocationService: FindLocationServiceImpl

    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager created on
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    final val providerChangedReceiver: BroadcastReceiver
    /**
     * Contacts is included only for MainFragment and notifications only on API 33+, so this list
     * can be empty; checkPermissions then goes straight to the location checks.
     */
    final val basicPermissions: List<String>
    final val locationPermissions: List<String>
    /**
     * Coarse, fine and background location. Background is never put in a request list here; it
     * only affects whether the allow-permissions screen opens.
     */
    final val allLocationPermissions: List<String>
    final val componentLock = Any()

    /**
     * Hilt context wrapper, created once by injectContextIfNeeded and returned by getContext.
     */
    var hiltContext: android.content.ContextWrapper? = null
    /**
     * Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper after the
     * fragment detaches.
     */
    var contextProvided = false
    var injected = false

    final val basicPermissionLauncher: ActivityResultLauncher<Intent>
    final val permissionsLauncher: ActivityResultLauncher<Array<String>>
    final val locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    @JvmField final val activityLauncher: ActivityResultLauncher<String>
    var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Once above 1, a not-granted fine location is treated as denied in checkLocationPermission
     * instead of being requested; onDestroy resets it to 0.
     */
    @JvmField var requestCount = 0
    /**
     * While this is set and neither coarse nor fine is granted, checkLocationPermission moves both
     * from the request list to the denied list, so the screen opens instead of another request. It
     * is cleared once either permission is granted.
     */
    @JvmField var locationRequestPending = false
    /**
     * Last seen location-enabled state; null until onCreate, and compared by the provider receiver
     * to ignore repeated broadcasts.
     */
    var locationEnabled: Boolean? = null
    @JvmField var permissionDialog: AlertDialog? = null
    /**
     * Set in onViewCreated so the onResume that follows does not repeat the check just made;
     * onStop clears it so that later resumes check again.
     */
    var skipPermissionCheck = false

    init {
        var list = ArrayList<String>()
        if (this is MainFragment) {
            list.add("android.permission.READ_CONTACTS")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add("android.permission.POST_NOTIFICATIONS")
        }
        this.basicPermissions = list.toList()
        var locationList = ArrayList<String>()
        locationList.add("android.permission.ACCESS_COARSE_LOCATION")
        locationList.add("android.permission.ACCESS_FINE_LOCATION")
        this.locationPermissions = locationList.toList()
        var allLocationList = ArrayList<String>()
        allLocationList.addAll(this.locationPermissions)
        allLocationList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        this.allLocationPermissions = allLocationList.toList()
        // Location turned on or off: a change to off, while the app is in the foreground, asks to turn it on again.
        this.providerChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != "android.location.PROVIDERS_CHANGED") return
                val enabled = isLocationServiceEnabled()
                // Acts only when the enabled state differs from the last seen value, including the first call.
                if (enabled == locationEnabled) return
                Logger2.logInfo("PermissionFragment", "onReceive", intent.action + " - " + enabled)
                locationEnabled = enabled
                if (!enabled && com.samsung.android.app.find.FindApplication.foreground) checkLocationSettings()
            }
        }
        // The four launchers are registered during construction, as registerForActivityResult
        // requires before the fragment is created; each callback is told apart by its second
        // argument.
        this.basicPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<ActivityResult>)
        this.permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>)
        this.locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 2) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>)
        this.activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 3) as androidx.activity.result.ActivityResultCallback<Boolean>)
    }

    /**
     * The injected flag keeps both onAttach overloads from resolving the service twice.
     */
    public open fun inject() {
        if (!this.injected) {
            this.injected = true
            this.findLocationService = ((generatedComponent() as PermissionFragmentInjector) as ScopedComponent).app.findLocationServiceProvider.get() as FindLocationServiceImpl
        }
    }

    @Deprecated("Deprecated in Java")
    public override fun onAttach(activity: Activity): Unit {
        super.onAttach(activity)
        val wrapper = this.hiltContext
        // Reattaching to an activity other than the one the wrapper was built for fails this check
        // with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        this.injectContextIfNeeded()
        this.inject()
    }

    public override fun onAttach(context: Context): Unit {
        super.onAttach(context)
        this.injectContextIfNeeded()
        this.inject()
    }

    public override fun onCreate(bundle: Bundle?): Unit {
        super.onCreate(bundle)
        // Seeding the state here means the receiver reacts only to a real change after creation.
        this.locationEnabled = this.isLocationServiceEnabled()
        val sdkInt = Build.VERSION.SDK_INT
        val providerChangedReceiver = this.providerChangedReceiver
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+ a flag is required when registering a receiver.
            requireActivity().registerReceiver(providerChangedReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"), Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(providerChangedReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        }
        this.locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), PermissionResultCallback(this, 4) as androidx.activity.result.ActivityResultCallback<ActivityResult>)
    }

    override fun onDestroy(): Unit {
        super.onDestroy()
        this.locationSettingsLauncher = null
        this.requestCount = 0
        // Pairs with the registration in onCreate.
        requireActivity().unregisterReceiver(this.providerChangedReceiver)
    }

    fun injectContextIfNeeded(): Unit {
        if (this.hiltContext == null) {
            val context = super.getContext()
            this.hiltContext = FragmentComponentManager.createContextWrapper(context, this)
            this.contextProvided = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    public override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val source = super.onGetLayoutInflater(bundle)
        // Inflated views get a context wrapped by Hilt's fragment component manager.
        return source.cloneInContext(FragmentComponentManager.createContextWrapper(source, this))
    }

    public override fun getContext(): Context? {
        // Returns null while detached unless contextProvided is set; otherwise the wrapper is
        // created on demand and returned.
        return if (super.getContext() == null && !this.contextProvided) null else {
            this.injectContextIfNeeded()
            this.hiltContext
        }
    }

    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            // Double-checked locking: only the first caller builds the manager, and later calls
            // skip the lock.
            synchronized(this.componentLock, {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            })
        }
        return this.componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    public override fun onResume(): Unit {
        super.onResume()
        if (skipPermissionCheck) {
            skipPermissionCheck = false
            return
        }
        checkPermissions()
    }

    public override fun onStop(): Unit {
        super.onStop()
        skipPermissionCheck = false
    }

    public override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        checkLocationSettings()
        checkPermissions()
        skipPermissionCheck = true
    }

    fun isLocationServiceEnabled(): Boolean {
        return (requireActivity().getSystemService("location") as LocationManager).isLocationEnabled()
    }

    fun isPermissionGranted(s: String): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this.requireContext(), s) == 0
    }

    /**
     * Basic permissions with a pending rationale count as denied, and ungranted ones are
     * requested. Example: ungranted notifications without a rationale give list
     * [POST_NOTIFICATIONS] and launch the request; with a rationale the permission goes to the
     * denied list and control passes to checkLocationPermission. Only when nothing basic is
     * missing or denied, coarse or fine is granted and background is granted does it call
     * onLocationPermissionChanged(false) directly.
     */
    fun checkPermissions(): Unit {
        var list = ArrayList<String>()
        var deniedPermissionList = ArrayList<String>()
        for (permission in this.basicPermissions) {
            if (this.shouldShowRequestPermissionRationale(permission)) {
                deniedPermissionList.add(permission)
            } else if (!this.isPermissionGranted(permission)) {
                list.add(permission)
            }
        }
        Logger2.logDebug("PermissionFragment", "checkPermissions", "permissionList = $list")
        Logger2.logDebug("PermissionFragment", "checkPermissions", "deniedPermissionList = $deniedPermissionList")
        if (!list.isEmpty()) {
            this.permissionsLauncher.launch(list.toTypedArray())
        } else if (this.hasLocationPermission() && this.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") && deniedPermissionList.isEmpty()) {
            onLocationPermissionChanged(false)
        } else {
            checkLocationPermission()
        }
    }

    /**
     * Sorts coarse, fine and background into requestable, denied and background-denied. A
     * permission with a rationale, or fine when requestCount > 1 and it is ungranted, takes the
     * denied side: ungranted background sets backgroundDenied, and anything else joins
     * deniedPermissionList. On the other side, only ungranted coarse or fine are queued for
     * request. Example: requestCount 2, fine ungranted, coarse ungranted with no rationale: coarse
     * is requested and fine is denied.
     */
    fun checkLocationPermission(): Unit {
        var permissionList = ArrayList<String>()
        var deniedPermissionList = ArrayList<String>()
        var backgroundDenied = false
        var list = allLocationPermissions
        for (permission in list) {
            if (!(permission == "android.permission.ACCESS_FINE_LOCATION" && requestCount > 1 && !this.isPermissionGranted(permission)) && !this.shouldShowRequestPermissionRationale(permission)) {
                if (!this.isPermissionGranted(permission) && permission != "android.permission.ACCESS_BACKGROUND_LOCATION") {
                    permissionList.add(permission)
                }
            } else if (permission == "android.permission.ACCESS_BACKGROUND_LOCATION" && !this.isPermissionGranted(permission)) {
                backgroundDenied = true
            } else {
                deniedPermissionList.add(permission)
            }
        }
        if (hasLocationPermission()) {
            locationRequestPending = false
            onLocationPermissionChanged(false)
            // With approximate location granted, a missing fine permission alone does not open the
            // allow-permissions screen.
            deniedPermissionList.remove("android.permission.ACCESS_FINE_LOCATION")
        } else if (locationRequestPending) {
            if (permissionList.remove("android.permission.ACCESS_COARSE_LOCATION")) {
                deniedPermissionList.add("android.permission.ACCESS_COARSE_LOCATION")
            }
            if (permissionList.remove("android.permission.ACCESS_FINE_LOCATION")) {
                deniedPermissionList.add("android.permission.ACCESS_FINE_LOCATION")
            }
        }
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "permissionList = $permissionList")
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "deniedPermissionList = $deniedPermissionList")
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "notGrantedPermissions = ${this.getNotGrantedPermissions()}")
        if (!permissionList.isEmpty()) {
            this.locationPermissionLauncher.launch(permissionList.toTypedArray())
            return
        }
        // With nothing denied and background either ungranted or nothing else missing, the method
        // returns unless background was denied with a rationale and no dialog is showing. Every
        // other case opens the allow-permissions screen, such as a denied coarse permission, or
        // granted background with a basic permission still missing. Example: everything granted
        // gives an empty not-granted list and returns.
        if (deniedPermissionList.isEmpty() && (!this.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") || this.getNotGrantedPermissions().isEmpty())) {
            if (this.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") || !backgroundDenied) {
                return
            }
            val permissionDialog = this.permissionDialog
            if (permissionDialog != null && permissionDialog.isShowing()) {
                return
            }
        }
        showAllowPermissionsDialog()
    }

    fun hasLocationPermission(): Boolean {
        return this.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION") || this.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION")
    }

    /**
     * Basic permissions followed by coarse, fine and background, keeping only those not granted,
     * in that order.
     */
    fun getNotGrantedPermissions(): ArrayList<String> {
        var allPermissions = this.basicPermissions.toMutableList()
        allPermissions.addAll(this.allLocationPermissions)
        var notGranted = ArrayList<String>()
        var destination = ArrayList<String>()
        var list = allPermissions
        for (permission in list) {
            if (!this.isPermissionGranted(permission)) {
                destination.add(permission)
            }
        }
        notGranted.addAll(destination)
        return notGranted
    }

    fun checkLocationSettings(): Unit {
        // reading the injected service fails fast when injection has not happened
        findLocationService
        // Null before onCreate and after onDestroy, in which case no settings check runs.
        var launcher = locationSettingsLauncher ?: return
        // One high-accuracy request with interval 0 and a single update, used only to ask whether
        // the current settings can satisfy it.
        var request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L).setMaxUpdates(1).setWaitForAccurateLocation(true).build()
        var list = ArrayList<LocationRequest>()
        list.add(request)
        var activity = this.requireActivity()
        var settingsClient = LocationServices.getSettingsClient(activity)
        var settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(list).build()
        var task = settingsClient.checkLocationSettings(settingsRequest)
        var executor = TaskExecutors.MAIN_THREAD
        // Satisfied settings are only logged, and no hook is called.
        task.addOnSuccessListener(executor) { Logger2.logDebug("PermissionFragment", "checkLocationSettings", "location settings satisfied") }
        // On failure the launcher asks the user to turn on location (the case TaskDispatcher 0 did).
        task.addOnFailureListener(executor) { exc ->
            Logger2.logError("FindLocationServiceImpl", "checkLocationSettings", "onFailure=$exc")
            // Failures that cannot be resolved through a dialog are only logged.
            if (exc is ResolvableApiException) {
                // The resolution dialog is launched only while the view lifecycle is at least RESUMED.
                if (isResumed && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    launcher.launch(IntentSenderRequest.Builder(exc.resolution).build())
                } else {
                    Logger2.logError("FindLocationServiceImpl", "checkLocationSettings", "lifecycle is not resumed")
                }
            }
        }
    }

    /**
     * No-op hooks for subclasses; this class calls onLocationPermissionChanged only with false,
     * and only after finding coarse or fine granted.
     */
    open fun onLocationPermissionChanged(z: Boolean): Unit {

    }

    open fun onLocationResult(activityResult: ActivityResult): Unit {

    }

    open fun onSettingsResult(activityResult: ActivityResult): Unit {

    }

    /**
     * Starts the AllowPermissionsDialog activity with the current not-granted list. NEW_TASK
     * allows the start from any context, CLEAR_TOP clears activities above an existing instance,
     * and EXCLUDE_FROM_RECENTS keeps it out of recents.
     */
    fun showAllowPermissionsDialog(): Unit {
        var context = requireContext()
        var deniedPermissionList = getNotGrantedPermissions()
        var intent = Intent(context, AllowPermissionsDialog::class.java)
        intent.setPackage(context.getPackageName())
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putStringArrayListExtra("deniedPermissionList", deniedPermissionList)
        intent.putExtra("should_close", true)
        context.startActivity(intent)
    }
}
