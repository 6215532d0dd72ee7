/*
 * Extension functions on ManageDataFragment that feed view-model flows into its render and submit
 * methods. The WhenStarted variants collect only while the view lifecycle is at least STARTED, and
 * they start again on each return to STARTED. collectLatest cancels a render still in progress
 * when a newer value arrives.
 */
package app.devices.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ManageDataFragment.collectStateStore(){
    viewModel.stateStore.collectLatest { state ->
        renderState(state)
    }
}

internal suspend fun ManageDataFragment.collectStateStoreWhenStarted(){
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectStateStore()
    }
}

internal suspend fun ManageDataFragment.collectItemsOrChildAccount(){
    // itemDataStore is read once for each call, so a later change switches flows only when
    // repeatOnLifecycle restarts the block; any value other than ListType.Items shows the people
    // list.
    when(viewModel.itemDataStore.value){
        ListType.Items -> viewModel.itemList.collectLatest { items ->
            submitItemList(items)
        }
        else -> viewModel.peopleList.collectLatest { people ->
            submitPeopleList(people)
        }
    }
}

internal suspend fun ManageDataFragment.collectItemsOrChildAccountWhenStarted(){
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectItemsOrChildAccount()
    }
}
