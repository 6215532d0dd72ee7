/*
 * Sits between a flow and its collector: each value that arrives is turned into a list of share
 * models by passing every ItemShareDataEntity through ItemShareRepositoryImpl.toItemShareModel
 * with the given repository, and that list is emitted to downstream.
 */
package app.item

import app.entity.ItemShareDataEntity
import kotlinx.coroutines.flow.FlowCollector

class ItemListMapper(
    val downstream: FlowCollector<Any?>,
    val repository: ItemShareRepositoryImpl,
    val classId: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?): Unit {
        when (classId.toUInt()) {
            0u -> {
                // A null value becomes an empty list, so downstream always receives a list. A
                // non-null value must be a List<ItemShareDataEntity>, or the cast throws.
                val mutableList = value?.let { item ->
                    (item as List<ItemShareDataEntity>).map { item1 ->
                        ItemShareRepositoryImpl.toItemShareModel(
                            repository,
                            item1
                        )
                    }
                } ?: emptyList()
                downstream.emit(mutableList)
            }

            else -> {
                val mutableList = value?.let { items ->
                    (items as List<ItemShareDataEntity>).map { item ->
                        ItemShareRepositoryImpl.toItemShareModel(
                            repository,
                            item
                        )
                    }
                } ?: emptyList()
                downstream.emit(mutableList)
            }
        }
    }
}
