package com.samsung.android.app.find.ui.main.detail.searchnearby2

import J3.a
import Zb.f
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.T
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import builders.ComponentBuilder
import app.find.search.ActivityCallback
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog
import app.di3.ApplicationComponentImpl
import factory.ViewModelFactory
import handlers.ActivityResultHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import app.nearby.ui.DispatchLambda
import app.nearby.ui.MultiStepSuspendLambda
import app.pathfinder.UwbSupportChecker

class ConnectionsActivity : AppCompatActivity(), cc.b_2 {
    var delegate: a? = null
    @JvmField
    @Volatile
    var componentManager: ac.b_2? = null
    var dispatcher: UwbSupportChecker? = null
    var viewModelFactory: ViewModelFactory? = null
    var isSearcher = false
    val lock = Any()
    var injected = false

    init {
        i(ActivityCallback(this@ConnectionsActivity, 1))
    }

    var deviceName = ""
    val permissionLauncher: e.g_2 = m(T(1), ActivityResultHandler(this@ConnectionsActivity, 5)) as e.g_2

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ac.b_2 {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ac.b_2(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    override fun a(): Any {
        return getComponentManager().a()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = s.value as ViewModelProvider.Factory
        val component = com.bumptech.glide.c_2.K(Zb.a::class.java, this) as Zb.a as ApplicationComponentImpl
        val viewModelKeys = component.a()
        val viewModelComponentBuilder = ComponentBuilder(18, component.app, component.activityRetained)
        return f(
            viewModelKeys,
            defaultViewModelProviderFactory,
            viewModelComponentBuilder
        )
    }

    fun initDelegate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentManager = getComponentManager().c()
        this.delegate = componentManager
        if (componentManager.c == null) {
            val extras = c()
            dagger.hilt.internal.Preconditions.checkState(componentManager.b, "setExtras should only be called for an Activity that extends ComponentActivity")
            componentManager.c = extras
        }
    }

    fun openPermissionDialog(deniedPermissionList: ArrayList<String>) {
        val intent = Intent(this, AllowPermissionsDialog::class.java)
        intent.setPackage(packageName)
        intent.setFlags(343932928)
        intent.putStringArrayListExtra("deniedPermissionList", deniedPermissionList)
        intent.putExtra("should_close", false)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        this.isSearcher = getIntent().getBooleanExtra("extra_is_searcher", false)
        val name = getIntent().getStringExtra("extra_name")
        this.deviceName = name ?: ""
        val permissionList = ArrayList<String>()
        val deniedPermissionList = ArrayList<String>()
        for (permission in if (Build.VERSION.SDK_INT >= 31) listOf(
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE"
        ) else emptyList()) {
            if (shouldShowRequestPermissionRationale(permission)) {
                deniedPermissionList.add(permission)
            } else if (K.a.a(applicationContext, permission) != 0) {
                permissionList.add(permission)
            }
        }
        Logger2.logDebug(
            "ConnectionsActivity",
            "checkPermissions",
            "permissionList = " + permissionList + ", deniedPermissionList = " + deniedPermissionList
        )
        if (permissionList.isEmpty()) {
            if (deniedPermissionList.isEmpty()) {
                lifecycleScope.launch(block = MultiStepSuspendLambda(this@ConnectionsActivity, null))
                return
            } else {
                openPermissionDialog(ArrayList(deniedPermissionList))
                return
            }
        }
        permissionLauncher.a(permissionList.toTypedArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = this.delegate
        if (holder != null) {
            holder.c = null
        }
    }

    companion object {
        // Checks once, then retries up to three times with a 300 ms pause before each retry.
        @JvmStatic
        suspend fun pollCondition(connectionsActivity: ConnectionsActivity, str: String): Boolean {
            val condition = DispatchLambda(connectionsActivity, 0)
            if (condition(str)) {
                return true
            }
            var attempt = 1
            while (attempt < 4) {
                delay(300L)
                if (condition(str)) {
                    return true
                }
                attempt++
            }
            return false
        }
    }
}
