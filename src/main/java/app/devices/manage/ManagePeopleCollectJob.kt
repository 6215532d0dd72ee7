package app.devices.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Coroutine bodies run by [ManagePeopleFragment].
 *
 * kind --> 0 collect peopleListState
 * kind --> 1 collect hasChangesState
 * kind --> 2 run kinds 0 and 1 while the view is at least STARTED
 * kind --> else save the list on the IO dispatcher, then finish activity
 */
internal class ManagePeopleCollectJob(
    private val jobKind: Int,
    private val fragment: ManagePeopleFragment
) {

    suspend fun run() {
        when (jobKind) {
            0 -> {
                val viewModel = fragment.viewModel
                // collectLatest drops an unfinished submit when a newer list arrives.
                viewModel.peopleListState.collectLatest {
                    fragment.peopleAdapter.submitList(it)
                }
            }

            1 -> {
                val viewModel = fragment.viewModel
                viewModel.hasChangesState.collectLatest {
                }
            }

            2 -> {
                val fragmentView = fragment.viewLifecycleOwner
                // Both collectors are cancelled when the view drops below STARTED and relaunched
                // on return. This keeps the adapter from being updated while the view is stopped.
                fragmentView.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        ManagePeopleCollectJob(0, fragment).run()
                    }
                    launch {
                        ManagePeopleCollectJob(1, fragment).run()
                    }
                }
            }

            else -> {
                val viewModel = fragment.viewModel
                // The save runs in viewModelScope on IO, so leaving the view does not cancel the
                // write itself.
                viewModel.viewModelScope.async(Dispatchers.IO) {
                    SaveManagedPeopleJob(1, viewModel).run()
                }.await()
                // Reached only after the save completes, so the activity never closes before the
                // new order is stored.
                fragment.requireActivity().finish()
            }
        }
    }
}
