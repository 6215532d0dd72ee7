/*
 * Runs one of three suspend bodies for the address search screen, chosen by caseIndex. Case 0
 * forwards every keyword state to a DispatchingCollector. Case 1 does the same only while the view
 * is resumed. Any other index asks the keyword model to refresh once.
 */
package app.find.lba

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.ui.main.detail.lba.AddressSearchFragment
import app.devicedetail.DispatchingCollector

/**
 * Coroutine bodies run for [AddressSearchFragment], chosen by [caseIndex].
 */
class AddressSearchLifecycleCoroutine(
    private val fragment: AddressSearchFragment,
    private val caseIndex: Int
) {
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                fragment.getKeywordViewModel().state.collect(DispatchingCollector(fragment))
            }
            1 -> {
                // repeatOnLifecycle starts the collection each time the view lifecycle reaches
                // RESUMED and cancels it when the lifecycle drops below it. It returns only when
                // the lifecycle is destroyed.
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    fragment.getKeywordViewModel().state.collect(DispatchingCollector(fragment))
                }
            }
            else -> {
                fragment.getKeywordViewModel().refreshState()
            }
        }
    }
}
