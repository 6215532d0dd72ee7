/*
 * Drives RepDeviceDialogFragment in a Robolectric activity whose view model is built from one
 * settings store, the preferences over it, RepDeviceRepository and a repository that talks to
 * `server`. The test seeds the current device id, scripts the server's reply, sets the activity's
 * `viewModel` lambda, shows the dialog, checks its texts and clicks the positive button. It then
 * waits for the DAO row and checks the POST the server got. HiltHostApp and HostActivity implement
 * GeneratedComponentManager, so Hilt's fragment code gets its components from them. HostActivity's
 * Fragments component hands out a factory factory that maps RepDeviceViewModel to a ViewModels
 * component, and that component calls the activity's lambda only when the fragment first asks for
 * its view model.
 */
package app.find.ui

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.RequiredConsentState
import account.SignInState
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.UserSettings
import app.device4.DeviceSyncChecker
import app.device4.ValueHolder
import app.find.network.DeviceRepository
import app.find.network.apiServiceHolderAt
import app.find.repository.RepDeviceRepository
import app.flow3.DeviceIdentityProvider
import com.samsung.android.app.find.settle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The rep-device dialog as the settings screen opens it (FragmentNavigator.showRepDeviceDialog with flags 48:
 * is_setting true, is_satellite_mode false), over the real preferences store, database, repository and server
 * stand-in. The app's DI component (app/di3) is still out of the build, so the host activity and application
 * below do Hilt's part of the wiring by hand: the fragment component and the view-model map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RepDeviceDialogFragmentTest.HiltHostApp::class)
class RepDeviceDialogFragmentTest : StoreSetUp() {
    /**
     * One store backs both `prefs` and the repository, so the device id the test writes is what
     * both of them read.
     */
    @Suppress("UNCHECKED_CAST")
    private val store = userSettingsStore(context, scope)
    private val prefs = AppPreferencesDataSource(store)
    /**
     * Requests from this repository go to `server`, and its rows go to `local` from StoreSetUp,
     * whose `db` the test reads back later.
     */
    private val repository = RepDeviceRepository(local, store,
        DeviceRepository(apiServiceHolderAt(server)), DeviceIdentityProvider(prefs, SignedIn()))

    @Test
    fun settingsDialogMakesThisPhoneTheRepDevice() {
        // "phone-1" is the id the test later expects both in the stored row and in the POST body.
        runBlocking { store.updateData { UserSettings.newBuilder().setCurrentDeviceId("phone-1").build() } }
        // Scripts the reply to the rep-device POST that the confirm click sends.
        server.answer("POST", "/dev/users/rep-device", 200, "{}")
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // This must be set before the dialog is shown: the ViewModels provider calls the lambda
        // when the fragment first asks for its view model, and the default lambda throws.
        activity.viewModel = { RepDeviceViewModel(prefs, ValueHolder(repository), DeviceSyncChecker(repository, prefs)) }

        RepDeviceDialogFragment().apply { arguments = bundleOf("is_setting" to true, "is_satellite_mode" to false) }
            .show(activity.supportFragmentManager, "RepDeviceDialogFragment")
        // Commits the show at once so the dialog is created, then idles the main looper so posted
        // work runs before getLatestDialog reads the dialog.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Your location will be shared from this phone instead of your other device.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Use this phone", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Read through the DAO: LocalDataSource.getRepDevice is typed Flow<RepDevice> but the DAO selects the deviceId
        // string, so RepDeviceRepository.loadRepDevice() throws ClassCastException once a row exists (left to its part).
        val stored = { runBlocking { db.localRepDeviceEntityDao().getRepDevice("me").firstOrNull() } }
        // The save happens after the click returns, so the test waits for the row; the assert that
        // follows reports the actual value if the wait ran out.
        settle { stored() == "phone-1" }
        assertEquals("phone-1", stored())
        val post = server.requests().last()
        // Passing the path as the message makes a failure name the request. endsWith accepts the
        // "/dev" prefix that the scripted route has.
        assertTrue(post.path, post.method == "POST" && post.path.endsWith("/users/rep-device") && post.body.contains("phone-1"))
        assertFalse(dialog.isShowing)
    }

    /**
     * Hilt's fragment code asks the application's component for the FragmentGetContextFix entry
     * point, and this one answers with an empty flag set.
     */
    class HiltHostApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * The default throws, so a test that forgets to assign a view model fails at creation with
         * a clear message.
         */
        var viewModel: () -> ViewModel = { throw IllegalStateException("no view model") }

        /**
         * Ignores the handle and the lifecycle it is given; each build returns a new ViewModels
         * over this activity.
         */
        private val viewModelComponents = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = ViewModels(this@HostActivity)
        }

        /**
         * Gives the fragment a component builder whose fragment() call changes nothing and whose
         * build() returns a Fragments carrying a fresh factory factory.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = Fragments(factories())
            }
        }

        /**
         * Opens the constructor through reflection. The map marks RepDeviceViewModel as a Hilt
         * view model, and the builder is the one that yields ViewModels.
         */
        private fun factories(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories.InternalFactoryFactory::class.java
                .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
                .apply { isAccessible = true }
                .newInstance(mapOf<Class<*>, Boolean>(RepDeviceViewModel::class.java to true), viewModelComponents)
    }

    /**
     * Serves as the fragment component that the injector and the view-model factory lookup cast
     * to; its only member returns the factory factory it was built with.
     */
    private class Fragments(private val factories: DefaultViewModelFactories.InternalFactoryFactory) : FragmentComponent,
        RepDeviceDialogFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        override fun getHiltInternalFactoryFactory() = factories
    }

    private class ViewModels(private val host: HostActivity) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
        /**
         * The provider reads `host.viewModel` each time it is called, so the lambda assigned in
         * the test is used, not the one present at construction.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            mapOf(RepDeviceViewModel::class.java to Provider { host.viewModel() })
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
