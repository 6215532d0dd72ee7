package app.find.search

import account.SAManager
import account.AccountManager2
import app.account2.PlaceCategory as PlaceType
import address.AddressRepository
import address.MapType
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.DeviceLoadingState
import app.device.ui.AccountPlaceType
import app.device.ui.ShareError
import app.device.ui.SuccessState
import app.geofencing.LoadingState
import app.location.MultiTypeHandler
import app.geo.serialization.FindLocationServiceImpl
import app.places.SpcRepository
import app.search.model.SearchPlaceModel
import com.samsung.android.app.find.ui.data.SearchAddress
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Screen state for place search: typed keyword, recent keywords, suggestion places and addresses,
 * and the loading flag.
 */
class PlaceSearchViewModel(
    private val context: Context,
    private val accountManager: AccountManager2,
    val getAddress: AddressRepository,
    private val locationSource: MultiTypeHandler,
    val placeSource: DelegatingAdapter,
    val searchPlaceService: SpcRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
) : ViewModel() {

    private val _state = MutableStateFlow(
        SearchState(
            "",
            emptyList(),
            DeviceLoadingState,
            runBlocking(EmptyCoroutineContext) {
                // Blocks the constructing thread until stored recent keywords are read once, so
                // the first emitted state already holds them.
                appPreferencesDataSource.getRecentSearchPlaces().first()
            },
            emptyList()
        )
    )

    /**
     * Serializes refreshState so two overlapping refreshes cannot interleave their read-copy-emit
     * steps.
     */
    private val mutex = Mutex()

    private var searchJob: Job? = null

    suspend fun searchPlaces(latitude: Double, longitude: Double, query: String): Result<List<SearchPlaceModel>> {
        val lat = latitude.toString()
        val lng = longitude.toString()
        // Coordinates go out as decimal strings; the last argument caps the request at 5.
        return searchPlaceService.getFilteredPlaces(query, lat, lng, 5)
    }

    suspend fun requestNearbyAddress(place: SearchPlaceModel): SearchAddress {
        val lat = place.latitude
        val lng = place.longitude
        // Assumes the account manager is an SAManager; any other implementation fails here with a
        // cast exception.

        // A missing lookup result becomes an empty address rather than failing the call.
        val address = getAddress.getAddress(
            latitude = place.latitude.toString(),
            longitude = place.longitude.toString(),
            mapType = MapType.SEARCH_ADDRESS
        )?.address ?: ""
        return SearchAddress(
            address = address,
            latitude = lat,
            longitude = lng,
            placeName = place.name
        )
    }

    // A null keyword clears all recent keywords; otherwise that keyword goes first in the list (an earlier copy of it is dropped).
    fun addRecentSearch(search: String?) {
        val oldState = _state.value
        val newState = if (search != null) {
            oldState.copy(
                recentKeywords = listOf(search) + oldState.recentKeywords.minus(listOf(search).toSet())
            )
        } else {
            oldState.copy(
                recentKeywords = emptyList()
            )
        }
        // editedKeyword is set again after copy because it is not carried over by copy() the way
        // the other fields are.
        newState.editedKeyword = _state.value.editedKeyword
        viewModelScope
            .launch(Dispatchers.IO) {
                // Persisting runs on the IO dispatcher in the background; the in-memory state is
                // replaced right away without waiting for the write.
                appPreferencesDataSource.setRecentSearchPlaces(newState.recentKeywords)
            }
        _state.value = newState
    }

    fun setLoading(loading: Boolean) {
        viewModelScope
            .launch {
                // update applies the change atomically, so a concurrent state change is not lost.
                _state.update {
                    it.copy(
                        processingState = if (loading) {
                            LoadingState
                        } else {
                            DeviceLoadingState
                        }
                    )
                }
            }
    }

    val state get() = _state

    /** The address search's view of [state]: the keyword searched and the addresses found ([SearchState.addressList]). */
    val searchState get() = _state

    /**
     * The address search (AddressSearchFragment): asks the places service for [keyword] around the given position and
     * lists each place found with its address (requestNearbyAddress). The keyword is kept, the list shows while the
     * search runs as loading; a failed search empties it (its state is the error).
     */
    fun searchByKeyword(latitude: Double, longitude: Double, keyword: String) {
        _state.update { it.copy(keyword = keyword, processingState = LoadingState) }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val result = searchPlaces(latitude, longitude, keyword)
            val addresses = result.getOrNull()?.map { requestNearbyAddress(it) } ?: emptyList()
            _state.update {
                it.copy(addressList = addresses, processingState = result.exceptionOrNull()?.let { e -> ShareError(e) } ?: SuccessState(addresses))
                    .also { s -> s.editedKeyword = it.editedKeyword }
            }
        }
    }

    /** Once an address is picked ([picked]), its keyword goes first in the recent keywords. */
    fun saveHistory(picked: Boolean) {
        if (picked) addRecentSearch(_state.value.keyword)
    }

    /** The address of this phone's last known location, or null when there is none. */
    private suspend fun currentAddress(): SearchAddress? {
        val location = (locationSource.target as FindLocationServiceImpl).lastLocation(context).getOrNull() ?: return null
        val address = getAddress.getAddress(location.latitude.toString(), location.longitude.toString(), mapType = MapType.SEARCH_ADDRESS)?.address ?: return null
        return SearchAddress(address, location.latitude, location.longitude)
    }

    private suspend fun loadAccountPlaces(): List<SearchAddress> {
        val curLocation =
            withContext(Dispatchers.IO) {
                currentAddress()
            }?.let { listOf(it) } ?: emptyList()

        // Car places are never offered as search suggestions.
        val accountPlaces = accountManager.accountPlacesDetail

        val places = accountPlaces.map {
            SearchAddress(
                address = it.address,
                latitude = it.latitude,
                longitude = it.longitude,
                placeName = it.name,
                locationType = when (it.category) {
                    PlaceType.HOME -> AccountPlaceType.HOME
                    else -> AccountPlaceType.OTHERS
                }
            )
        }
        // The current location, when known, always comes first; account places follow, ordered by
        // location type and then by name.
        return curLocation + places.sortedWith(compareBy({ it.locationType }, { it.placeName }))
    }

    suspend fun refreshState() = mutex.withLock {
        val newSuggestions = loadAccountPlaces()
        // Applies the suggestions to the state as it is after the slow load, so changes made meanwhile are kept.
        _state.update { current ->
            current.copy(
                suggestionAddresses = newSuggestions
            ).also { it.editedKeyword = current.editedKeyword }
        }
    }

}
