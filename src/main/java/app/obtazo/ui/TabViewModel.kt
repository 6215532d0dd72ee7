package app.obtazo.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferencesDataSource2
import app.find.people.GroupPeopleUseCase
import app.sharing3.DeviceRepository
import app.tagsettings.ItemListLoader
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * View model of a device or item tab of the main screen (DevicesFragment and its subclasses),
 * whose tab type comes in the "tab_type" argument (a [ListType] name).
 */
class TabViewModel(
    val deviceRepository: DeviceRepository,
    val groupPeopleUseCase: GroupPeopleUseCase,
    val itemListLoader: ItemListLoader,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val listType: ListType = ListType.valueOf(savedStateHandle.get<String>("tab_type") ?: ListType.Devices.name)

    /** Emits when the tab's list is to be loaded again. */
    val refresh = MutableSharedFlow<Unit>(replay = 1)

    /** Emits true each time the item list has been loaded. */
    val itemLoadEnd = MutableSharedFlow<Boolean>(replay = 1)

    /** Whether the device tab offers the family owner's devices (others' devices are listed). */
    val tabType = MutableStateFlow(false)

    /** Whether the item tab offers the family owner's items (others' items are listed). */
    val itemOwnerState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            deviceRepository.observeDevices()
                .map { devices -> devices.any { it.ownerType != DeviceOwnerType.ME } }
                .distinctUntilChanged()
                .collect { tabType.emit(it) }
        }
        if (listType == ListType.Items) {
            viewModelScope.launch {
                itemListLoader.load(false).collect { items ->
                    itemOwnerState.emit(items.any { !it.isMine })
                    itemLoadEnd.emit(true)
                }
            }
        }
        refresh.tryEmit(Unit)
    }
}
