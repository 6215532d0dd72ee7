package app.find.repository

import app.find.repository.LocationRepository.Companion.toLocationModel
import com.samsung.android.app.find.core.model.location.LocationModel
import app.entity.LocationEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms entity list to model list and emits downstream.
 */
class MappedListCollector(
    private val upstream: FlowCollector<List<LocationModel>>,
    private val running: LocationRepository,
    // Every mode maps the list the same way.
    private val mode: Int,
) : FlowCollector<List<LocationEntity>> {
    /**
     * Each entity is converted through the repository, so the emitted list keeps the input order
     * and size; an empty list is passed on as an empty list.
     */
    override suspend fun emit(value: List<LocationEntity>) {
        upstream.emit(value.map { it.toLocationModel(running) })
    }
}
