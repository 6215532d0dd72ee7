package app.find.ui2

import B2.r_2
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
import androidx.fragment.app.T
import androidx.fragment.app.q_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di3.FragmentComponentImpl
import app.obtazo.ui.MainFragment
import app.geo.serialization.FindLocationServiceImpl
import app.geo.serialization.TaskDispatcher
import app.log.Logger2
import app.task.ProvidersChangedReceiver
import cc.b_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog
import app.parcel.c_2

/**
 * Asks for notification, contacts (MainFragment only) and location permissions, watches provider
 * changes and checks location settings.
 */
public open class PermissionFragment : Fragment(), b_2<Any> {

    lateinit var findLocationService: FindLocationServiceImpl

    @Volatile
    var componentManager: ac.f? = null
    final val providerChangedReceiver: ProvidersChangedReceiver
    final val basicPermissions: List<String>
    final val locationPermissions: List<String>
    final val allLocationPermissions: List<String>
    final val componentLock = Any()

    var hiltContext: ac.j? = null
    var contextProvided = false
    var injected = false

    final val basicPermissionLauncher: q_2
    final val permissionsLauncher: q_2
    final val locationPermissionLauncher: q_2
    final val activityLauncher: q_2
    var locationSettingsLauncher: c_2? = null

    var requestCount = 0
    var locationRequestPending = false
    var locationEnabled: Boolean? = null
    var permissionDialog: AlertDialog? = null
    var skipPermissionCheck = false

    init {
        var list = ArrayList<String>()
        // READ_CONTACTS is requested only when this is a MainFragment.
        if (this is MainFragment) {
            list.add("android.permission.READ_CONTACTS")
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            list.add("android.permission.POST_NOTIFICATIONS")
        }
        this.basicPermissions = list.toList()
        var list2 = ArrayList<String>()
        list2.add("android.permission.ACCESS_COARSE_LOCATION")
        list2.add("android.permission.ACCESS_FINE_LOCATION")
        this.locationPermissions = list2.toList()
        var list3 = ArrayList<String>()
        list3.addAll(this.locationPermissions)
        // Background location comes after the foreground pair because it is asked only once one of
        // those is granted.
        list3.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        this.allLocationPermissions = list3.toList()
        this.providerChangedReceiver = ProvidersChangedReceiver(this, 4)
        // Launchers are registered in init because activity-result registration must happen before
        // the fragment is created.
        this.basicPermissionLauncher = this.X(T(3), PermissionResultCallback(this, 0)) as q_2
        this.permissionsLauncher = this.X(T(1), PermissionResultCallback(this, 1)) as q_2
        this.locationPermissionLauncher = this.X(T(1), PermissionResultCallback(this, 2)) as q_2
        this.activityLauncher = this.X(T(2), PermissionResultCallback(this, 3)) as q_2
    }

    public open fun inject() {
        if (!this.injected) {
            this.injected = true
            this.findLocationService = ((a() as PermissionFragmentInjector) as FragmentComponentImpl).singletonComponent.findLocationServiceProvider.get() as FindLocationServiceImpl
        }
    }

    public override fun C(activity: Activity): Unit {
        // marks the lifecycle callback as handled
        L_8 = true
        val wrapper = this.hiltContext
        // A retained fragment reattached to a different activity would keep a stale component, so
        // that case fails here.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || ac.f.c(wrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        this.injectContextIfNeeded()
        this.inject()
    }

    public override fun D(context: Context): Unit {
        super.D(context)
        this.injectContextIfNeeded()
        this.inject()
    }

    public override fun E(bundle: Bundle?): Unit {
        super.E(bundle)
        this.locationEnabled = this.isLocationServiceEnabled()
        val sdkInt = Build.VERSION.SDK_INT
        val providerChangedReceiver = this.providerChangedReceiver
        if (sdkInt >= 33) {
            // On API 33+ a flag is required when registering a receiver; the value 2 is
            // RECEIVER_EXPORTED.
            Y().registerReceiver(providerChangedReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"), 2)
        } else {
            Y().registerReceiver(providerChangedReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        }
        this.locationSettingsLauncher = X(T(4), PermissionResultCallback(this, 4))
    }

    final override fun I(): Unit {
        L_8 = true
        this.locationSettingsLauncher = null
        this.requestCount = 0
        // Unregisters the receiver registered in E, so the two calls stay paired.
        Y().unregisterReceiver(this.providerChangedReceiver)
    }

    fun injectContextIfNeeded(): Unit {
        if (this.hiltContext == null) {
            val context = super.o()
            this.hiltContext = ac.j(context, this)
            this.contextProvided = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.o())
        }
    }

    public override fun L(bundle: Bundle?): LayoutInflater {
        val source = super.L(bundle)
        return source.cloneInContext(ac.j(source, this))
    }

    public override fun o(): Context? {
        // Returns null when the fragment is detached and no context was ever provided.
        return if (super.o() == null && !this.contextProvided) null else {
            this.injectContextIfNeeded()
            this.hiltContext
        }
    }

    final override fun a(): Any {
        // Double-checked lock on a volatile field so only one component manager is created.
        if (this.componentManager == null) {
            synchronized(this.componentLock, {
                if (this.componentManager == null) {
                    this.componentManager = ac.f(this)
                }
            })
        }
        return this.componentManager!!.a()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return com.bumptech.glide.d_2.B(this, super.b())
    }

    public override fun Q(): Unit {
        L_8 = true
        // U has already checked permissions, so the first resume after it skips the check; later
        // resumes check again.
        if (skipPermissionCheck) {
            skipPermissionCheck = false
            return
        }
        checkPermissions()
    }

    public override fun T(): Unit {
        L_8 = true
        skipPermissionCheck = false
    }

    public override fun U(view: View, bundle: Bundle?): Unit {
        checkLocationSettings()
        checkPermissions()
        skipPermissionCheck = true
    }

    fun isLocationServiceEnabled(): Boolean {
        return (Y().getSystemService("location") as LocationManager).isLocationEnabled()
    }

    fun isPermissionGranted(s: String): Boolean {
        return K.a.a(this.a0(), s) == 0
    }

    fun checkPermissions(): Unit {
        var list = ArrayList<String>()
        var list2 = ArrayList<String>()
        for (permission in this.basicPermissions) {
            // g0 is true when a rationale should be shown, meaning the user denied the permission
            // before; such permissions are not requested again here.
            if (this.g0(permission)) {
                list2.add(permission)
            } else if (!this.isPermissionGranted(permission)) {
                list.add(permission)
            }
        }
        Logger2.logDebug("PermissionFragment", "checkPermissions", "permissionList = $list")
        Logger2.logDebug("PermissionFragment", "checkPermissions", "deniedPermissionList = $list2")
        if (!list.isEmpty()) {
            this.permissionsLauncher.a(list.toTypedArray())
        } else if (this.hasLocationPermission() && this.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") && list2.isEmpty()) {
            onLocationPermissionChanged(false)
        } else {
            checkLocationPermission()
        }
    }

    fun checkLocationPermission(): Unit {
        var list0 = ArrayList<String>()
        var list2 = ArrayList<String>()
        var backgroundDenied = false
        var list = allLocationPermissions
        for (permission in list) {
            // After more than one request, a FINE permission that is still missing counts as
            // denied so it is not asked for again in a loop.
            if (!(permission == "android.permission.ACCESS_FINE_LOCATION" && requestCount > 1 && !this.isPermissionGranted(permission)) && !this.g0(permission)) {
                if (!this.isPermissionGranted(permission) && permission != "android.permission.ACCESS_BACKGROUND_LOCATION") {
                    list0.add(permission)
                }
            } else if (permission == "android.permission.ACCESS_BACKGROUND_LOCATION" && !this.isPermissionGranted(permission)) {
                backgroundDenied = true
            } else {
                list2.add(permission)
            }
        }
        if (hasLocationPermission()) {
            locationRequestPending = false
            onLocationPermissionChanged(false)
            list2.remove("android.permission.ACCESS_FINE_LOCATION")
        } else if (locationRequestPending) {
            if (list0.remove("android.permission.ACCESS_COARSE_LOCATION")) {
                list2.add("android.permission.ACCESS_COARSE_LOCATION")
            }
            if (list0.remove("android.permission.ACCESS_FINE_LOCATION")) {
                list2.add("android.permission.ACCESS_FINE_LOCATION")
            }
        }
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "permissionList = $list0")
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "deniedPermissionList = $list2")
        Logger2.logDebug("PermissionFragment", "checkLocationPermission", "notGrantedPermissions = ${this.getNotGrantedPermissions()}")
        if (!list0.isEmpty()) {
            this.locationPermissionLauncher.a(list0.toTypedArray())
            return
        }
        // With nothing denied, the dialog shows only when background location was denied and no
        // dialog is already showing.
        if (list2.isEmpty() && (!this.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION") || this.getNotGrantedPermissions().isEmpty())) {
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

    fun getNotGrantedPermissions(): ArrayList<String> {
        // Copies basicPermissions so adding location permissions does not change the shared list.
        var list0 = this.basicPermissions.toMutableList()
        list0.addAll(this.allLocationPermissions)
        var list2 = ArrayList<String>()
        var destination = ArrayList<String>()
        var list = list0
        for (permission in list) {
            if (!this.isPermissionGranted(permission)) {
                destination.add(permission)
            }
        }
        list2.addAll(destination)
        return list2
    }

    fun checkLocationSettings(): Unit {
        // reading the injected service fails fast when injection has not happened
        findLocationService
        // The launcher is null outside the window from E to I, so no settings check runs then.
        var launcher = locationSettingsLauncher ?: return
        r3.f.a(100)
        var max = Math.max(0L, 0L)
        var source = WorkSource(null)
        // Priority 100 is high accuracy, with no interval and a single update.
        var request = LocationRequest(100, 0L, 0L, max, Long.MAX_VALUE, Long.MAX_VALUE, 1, 0.0f, true, 0L, 0, 0, false, source, null)
        var list = ArrayList<LocationRequest>()
        list.add(request)
        var activity = this.Y()
        var settingsClient = n3.a(activity, activity, n3.a.i, S2.b_2.A, S2.f.b)
        var settingsRequest = LocationSettingsRequest(list, false, false)
        var builder = J3.d_2(2)
        builder.b = true
        builder.d = j9.G_2(settingsRequest)
        builder.c = 2426
        var task = settingsClient.c(0, builder.a())
        var successListener = B2.t_2(F0.g_2(2), 10)
        var executor: r_2 = B3.j.a
        task.d(executor, successListener)
        // On failure TaskDispatcher can use the launcher to ask the user to turn on location.
        task.c(executor, TaskDispatcher(0, this, launcher))
    }

    open fun onLocationPermissionChanged(z: Boolean): Unit {

    }

    open fun onLocationResult(activityResult: ActivityResult): Unit {

    }

    open fun onSettingsResult(activityResult: ActivityResult): Unit {

    }

    fun showAllowPermissionsDialog(): Unit {
        var context = a0()
        var deniedPermissionList = getNotGrantedPermissions()
        var intent = Intent(context, AllowPermissionsDialog::class.java)
        intent.setPackage(context.getPackageName())
        // NEW_TASK is needed because a non-activity context may start it; EXCLUDE_FROM_RECENTS
        // keeps the dialog out of recent apps.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putStringArrayListExtra("deniedPermissionList", deniedPermissionList)
        intent.putExtra("should_close", true)
        context.startActivity(intent)
    }
}
