package app.devices

import kotlinx.coroutines.flow.FlowCollector
import launch.action.LaunchActionState

/** Maps each emitted list to the intent target item and forwards it when one is found. */
class ListMappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val viewModel: ItemListViewModel,
    @JvmField val category: String,
    @JvmField val action: LaunchActionState?,
    @JvmField val categoryName: String,
) : FlowCollector<Any?> {

    /**
     * Each emission is expected to be a MutableList of CategoryItem; any other value fails the
     * cast and throws.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as MutableList<CategoryItem>
        val item = ItemListViewModel.findIntentTarget(viewModel, list, category, action, categoryName)
        // Lists without a match are dropped, so downstream sees only found items and may never
        // receive a value.
        if (item != null) {
            downstream.emit(item)
        }
    }
}
