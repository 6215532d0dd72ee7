package app.find.items

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.history2.FindClientProvider
import app.tagsettings.Placeholder
import binding.BindingHelper
import com.samsung.android.app.find.settle
import findclient.FindClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.samsung.android.app.find.R

/**
 * The ring dialog as an item card opens it (ItemCardBinding2: arguments deviceId, ringType, name), with the
 * view model the app's DI builds. No tag answers, so tapping Ring shows the ring failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemRingDialogFragmentTest {

    class HostActivity : AppCompatActivity() {
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val provider = FindClientProvider().apply { findClient = FindClient() }
                    return ItemRingDialogViewModel(provider, Placeholder(), BindingHelper(provider)) as T
                }
            }
    }

    @Test
    fun tappingRingOnAnUnreachableTagShowsTheFailure() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ItemRingDialogFragment().apply { arguments = bundleOf("deviceId" to "tag-1", "ringType" to "RING", "name" to "Keys") }
            .show(activity.supportFragmentManager, "ItemRingDialogFragment")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.findViewById<View>(R.id.ring_action_button)!!.rootView
        assertEquals("Tap Ring to make Keys play a sound.", root.findViewById<TextView>(R.id.ring_detail)!!.text.toString())

        root.findViewById<View>(R.id.ring_action_button)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Couldn't ring the item. Make sure it's nearby and try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }
}
