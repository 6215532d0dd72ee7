package app.find.repository

import app.entity.LocationShareRequest
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: DeviceShareRepositoryImpl,
    // Shared by several collectors; every mode maps the list the same way.
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * A null list is emitted downstream as an empty list, so collectors never receive null.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val transformed = (value as List<LocationShareRequest>?)?.map { mapper.toDeviceShareModel(it) } ?: emptyList()
        downstream.emit(transformed)
    }
}
