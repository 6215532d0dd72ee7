package app.find.items

import android.os.Looper
import app.error.NearbyErrorCode
import app.history2.FindClientProvider
import app.tagsettings.Placeholder
import binding.BindingHelper
import com.samsung.android.app.find.core.model.device.RingState
import findclient.FindClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemRingDialogViewModelTest {

    private fun viewModel(): ItemRingDialogViewModel {
        val provider = FindClientProvider().apply { findClient = FindClient() }
        return ItemRingDialogViewModel(provider, Placeholder(), BindingHelper(provider))
    }

    @Test
    fun startRingOnATagThatCannotBeReachedReportsConnectionFailed() {
        val vm = viewModel()
        assertEquals(RingState.READY, vm.ringState.value)

        vm.updateItemInfo("tag-1", ItemOwnerInfo.valueOf("RING"))
        vm.startRing()
        // No tag is attached: its state reads as out of range, so no connection is tried and the
        // dialog shows the connection error.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(NearbyErrorCode.ConnectionFailed, vm.messageEvents.value)
        assertEquals(RingState.CONNECT_ERROR, vm.ringState.value)
    }
}
