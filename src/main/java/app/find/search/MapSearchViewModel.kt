/*
 * Backs the map search screen. placeState holds the chosen place, restored from saved-state
 * arguments or null until set. positionState holds the active map provider, and markerCache keeps
 * at most one provider for each useLbaMapService value. When no place was passed, init reads the
 * last known location and positions the map through onPositionChanged. setPlaceAt and
 * refreshAddress update the place and draw its marker and circle, with fitMap framing them.
 * savePlace either returns at once in picker mode or writes the place through the add or modify
 * use case, with failures sent to dialogMessages.
 */
package app.find.search

import account.SAManager
import address.AddressRepository
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import app.adapter.DelegatingAdapter
import binding.BindingHelper as MapSettings
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.UiState
import app.geo.serialization.FindLocationServiceImpl
import app.geofence3.GeofenceClient
import geo.model.Geolocation
import app.log.Logger2
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker
import maps.model.MapProvider
import app.geo.ServiceAreas
import app.safeplace.AddSafePlaceUseCase
import app.safeplace.ModifySafePlaceUseCase
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.data.PlaceResult
import com.samsung.android.app.find.ui.data.SearchAddress
import java.util.Locale
import kotlin.math.cos
import kotlin.math.ln
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.device.ui.DeviceLoadingState
import app.geofencing.LoadingState
import com.samsung.android.app.find.core.model.location.LatLng
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Navigation arguments are read from savedState once, at construction. The scope dispatcher is
 * used only by savePlace.
 */
internal class MapSearchViewModel(
    savedState: SavedStateHandle,
    private val appContext: Context,
    private val addSafePlaceUseCase: AddSafePlaceUseCase,
    private val modifySafePlaceUseCase: ModifySafePlaceUseCase,
    private val geocodeUseCase: DelegatingAdapter,
    private val getAddressUseCase: AddressRepository,
    private val appPreferences: AppPreferencesDataSource2,
    private val mapSettings: MapSettings,
    private val mapManager: MapInitializer,
    val accountManager: AccountManager2,
    private val iconGenerator: MarkerBitmaps,
    val geofencingService: GeofenceClient,
    private val findLocationService: FindLocationServiceImpl,
    private val scope: kotlinx.coroutines.CoroutineDispatcher
) : ViewModel() {

    /**
     * When the argument is absent this defaults to false, so savePlace writes the place instead of
     * returning early.
     */
    private val placePickerMode: Boolean = savedState.get<Boolean>("place_picker_mode") ?: false
    private val hashId: String? = savedState.get<String>("hash_id")
    /**
     * When this is set, savePlace modifies this safe place and hashId is not used.
     */
    private val lbaSafePlaceId: String? = savedState.get<String>("lba_safe_place_id")

    /**
     * Filled from "place_data" first, otherwise from "lba_address" plus the lba_* keys, which
     * default to title "", radius 150 and address "". It stays null when neither key is present,
     * and init then loads the current location.
     */
    val placeState = MutableStateFlow(
        savedState.get<PlaceResult>("place_data")?.let { data ->
            GeofenceItem(
                title     = data.name,
                latitude  = data.latitude,
                longitude = data.longitude,
                radius    = data.radius,
                address   = data.address,
                ssid      = data.ssid,
                bssids    = data.bssids
            )
        } ?: savedState.get<SearchAddress>("lba_address")?.let { address ->
            GeofenceItem(
                title     = savedState.get<String>("lba_map_title") ?: "",
                latitude  = address.latitude,
                longitude = address.longitude,
                radius    = savedState.get<Int>("lba_radius") ?: 150,
                address   = address.address ?: "",
                ssid      = savedState.get<String>("lba_ssid"),
                bssids    = savedState.get<Array<String>>("lba_bssids")?.toList()
            )
        }
    )
    /**
     * Keyed by the useLbaMapService value computed in onPositionChanged, so it holds two providers
     * at most. Moving back and forth between areas reuses an existing provider.
     */
    private val markerCache = LinkedHashMap<Boolean, MapProvider>()
    /**
     * This stays null until onPositionChanged first runs, and getMapPresenter returns null until
     * then.
     */
    val positionState = MutableStateFlow<MapProvider?>(null)

    /**
     * This must be assigned before fitMap reaches its fitBounds branch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapPadding: () -> Int

    init {
        if (placeState.value == null) {
            viewModelScope.launch { loadCurrentLocation() }
        }
    }

    private suspend fun loadCurrentLocation() {
        // A failed or empty lookup returns without creating any map provider.
        val location = findLocationService.lastLocation(appContext).getOrNull() ?: return

        val lat = location.latitude
        val lng = location.longitude
        // Zoom at which the default 150 m radius spans 95 px
        val metersPerPixel = cos(lat * Math.PI / 180.0) * 156543.03392
        // Example at the equator: metersPerPixel is 156543.03 and 150/95 is about 1.58. Their
        // ratio is about 99,145, and log2 of that gives a zoom of about 16.6. At latitude 60, cos
        // halves metersPerPixel and the zoom drops to about 15.6.
        val zoomLevel: Float =
            (ln(metersPerPixel / (150.0 / 95)) / ln(2.0)).toFloat()

        val position = CameraPosition2(lat, lng, zoomLevel)

        // Only the camera position is set here; placeState stays null.
        onPositionChanged(position)
    }

    /**
     * Only the coordinates and radius change. The previous title is kept unless placeName is
     * non-empty, and the address, ssid and bssids are kept as they were, so the address is not
     * recomputed for the new point. With EXIST_ITEM, the marker and circle are redrawn for the new
     * item.
     */
    fun setPlaceAt(
        lat: Double,
        lng: Double,
        radius: Int,
        placeName: String = "",
        EXIST_ITEM: Boolean = false
    ) {
        viewModelScope.launch {
            val item = placeState.value
            placeState.value = GeofenceItem(
                title     = placeName.ifEmpty { item?.title ?: "" },
                latitude  = lat,
                longitude = lng,
                radius    = radius,
                address   = item?.address ?: "",
                ssid      = item?.ssid,
                bssids    = item?.bssids
            )

            if (EXIST_ITEM) {
                placeState.value?.let { drawMarkerAndCircle(it) }
            }
        }
    }

    /**
     * Draws the pin using the icon variants from getMarkerIcon false and true, plus the radius
     * circle in the fill and stroke colours. The map is framed even when the presenter is null,
     * because fitMap only calls the presenter through a safe call.
     */
    fun drawMarkerAndCircle(item: PlaceSearchResult) {
        getMapPresenter()?.apply {
            addMarkerWithCircle(
                MapMarker(
                    item.latitude,
                    item.longitude,
                    "", iconGenerator.getMarkerIcon(appContext, false),
                    iconGenerator.getMarkerIcon(appContext, true), "", null, 4 or 32 or 256
                ),
                item.radius,
                appContext.getColor(R.color.fill_color),
                appContext.getColor(R.color.stroke_color)
            )
        } ?: run {
            Logger2.logError(TAG, "drawMarkerAndCircle", "mapPresenter is null")
        }

        // Framing uses lastPosition and displayRadius, not the marker's own coordinates and
        // radius. toInt drops any fraction of displayRadius.
        item.lastPosition.let {
            fitMap(it.latitude, it.longitude, item.displayRadius.toInt())
        }
    }

    suspend fun fetchAddress(): Result<Geolocation> = geocodeUseCase.withDefaultTimeout(appContext)

    fun getMapPresenter(): MapController? = positionState.value?.getDelegate()

    suspend fun isMinRadiusNotifyChecked(): Boolean {
        // The cast requires the injected preferences to be an AppPreferencesDataSource. An empty
        // flow yields false.
        return (appPreferences as AppPreferencesDataSource).getMinRadiusNotifyChecked().firstOrNull() ?: false
    }

    /**
     * A geocoding failure is ignored. On success the place moves to the result, keeping the
     * current radius, or 150 when there is no place yet.
     */
    suspend fun refreshAddress(context: Context) {
        geocodeUseCase.withDefaultTimeout(context).onSuccess { result ->
            if (
                placeState.value?.latitude == result.latitude &&
                placeState.value?.longitude == result.longitude
            ) {
                // When the place already sits at the result, the map is framed here as well.
                // setPlaceAt below then redraws the marker and frames again through
                // drawMarkerAndCircle.
                fitMap(result.latitude, result.longitude, placeState.value?.radius ?: 150)
            }

            setPlaceAt(result.latitude, result.longitude, placeState.value?.radius ?: 150, EXIST_ITEM = true)
        }
    }

    fun fitMap(lat: Double, lng: Double, radius: Int) {
        // The bounds fit runs only when the active provider is the one cached under false. The
        // provider cached under true uses moveCamera with a computed zoom instead, and with no
        // provider the presenter is null so nothing moves.
        if(positionState.value != null && positionState.value === markerCache[false]) {
            // 8.990675921585853e-06 equals 1/111226.34257109463. North and south therefore shift
            // by radius/111226.34 degrees, and east and west divide that by cos(lat). For radius
            // 150 at latitude 60, that is about 0.00135 degrees north–south and 0.0027 degrees
            // east–west.
            this.getMapPresenter()?.fitBounds(
                mapPadding(),
                listOf(
                    // North
                    CameraPosition2(lat + radius * 8.990675921585853e-06, lng, 0.0f),
                    // South
                    CameraPosition2(lat - radius * 8.990675921585853e-06, lng, 0.0f),
                    // East
                    CameraPosition2(lat, lng + 1 / (cos(Math.toRadians(lat)) * 111226.34257109463) * radius, 0.0f),
                    // West
                    CameraPosition2(lat, lng - 1 / (cos(Math.toRadians(lat)) * 111226.34257109463) * radius, 0.0f)
                )
            )

            Logger2.logDebug(
                TAG, "setFitMap",
                "radius : $radius, lat: ${radius.toDouble() * 8.990675921585853e-06}, " +
                        "lng: ${1 / (cos(Math.toRadians(lat)) * 111226.34257109463) * radius}"
            )
        } else {
            // Zoom at which the radius spans 95 px
            val metersPerPixel = cos(Math.PI * lat / 180) * 156543.03392
            // This is the loadCurrentLocation formula with the given radius, so doubling the
            // radius lowers the zoom by exactly 1.
            val zoomLevel: Float =
                (ln(metersPerPixel / (radius.toDouble() / 95)) / ln(2.0)).toFloat()

            Logger2.logDebug(TAG, "setFitMap", "zoomLevel : $zoomLevel, radius: $radius")
            this.getMapPresenter()?.moveCamera(lat, lng, zoomLevel)
        }
    }

    /**
     * The LBA map is chosen when the position lies in ServiceAreas and either the account country
     * is "KOR" or the default locale's ISO3 language is "kor". The cast requires accountManager to
     * be an SAManager.
     */
    fun onPositionChanged(position: CameraPosition2) {
        val isKoreanRegion = (accountManager as SAManager).buildAccountInfo().countryCode == "KOR" ||
                Locale.getDefault().isO3Language == "kor"

        val useLbaMapService = ServiceAreas.isInArea(
            position.latitude,
            position.longitude
        ) && isKoreanRegion

        // 이미 생성된 provider가 있는 경우 재사용
        val provider = markerCache.getOrPut(useLbaMapService) {
            // The position is passed only when a provider is first created; a reused provider is
            // not given the new position here.
            mapManager.createMapView(
                "LBA",
                useLbaMapService,
                position
            ).also {
                it.getDelegate()
            }
        }

        // Replacing the provider changes what getMapPresenter returns and which branch fitMap
        // takes.
        positionState.value = provider
    }

    fun updateSafePlace(state: UiState) {
        placeState.value?.let { current ->
            val item = current.copy(
                processingState = state
            )
            // lastPosition and editedTitle are set on the new item explicitly, so they carry over
            // alongside the new processingState.
            item.lastPosition = placeState.value!!.lastPosition
            item.editedTitle = placeState.value!!.editedTitle
            placeState.value = item
        }
    }

    /** The radius of the place on the map (150 m until a place is there). */
    val radius: Flow<Int> = placeState.map { it?.radius ?: 150 }

    /** Done can hand a place back once there is one. */
    val isDoneEnabled: Flow<Boolean> = placeState.map { it != null }

    /** Messages (string resources) the screen shows in a dialog: a safe place that could not be saved. */
    val dialogMessages = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The place named [name] as the caller that picks a place (place_picker_mode) gets it back ("place_data"). */
    fun placeResult(name: String): PlaceResult? = placeState.value?.let {
        // A blank name falls back to the current title, and bssids are converted to strings.
        PlaceResult(name.ifBlank { it.title }, it.latitude, it.longitude, it.radius, it.address, it.ssid, it.bssids?.map { b -> b.toString() })
    }

    /**
     * Done in picker mode returns the place to the caller (true); otherwise the place is saved as the device's
     * safe place (lba_safe_place_id: that one changed; else added for hash_id), true once saved.
     */
    suspend fun savePlace(name: String): Boolean {
        // Picker mode reports success without writing anything.
        if (placePickerMode) return true
        val place = placeResult(name) ?: return false
        // The place shows LoadingState during the write and is switched to DeviceLoadingState
        // afterwards, whether or not the write succeeded.
        updateSafePlace(LoadingState)
        val location = LatLng(place.latitude.toString(), place.longitude.toString())
        // The use cases write the safe place to the database, so they run on the injected (IO) dispatcher.
        val result = withContext(scope) { when {
            lbaSafePlaceId != null -> modifySafePlaceUseCase.modifySafePlace(lbaSafePlaceId, place.name ?: "", location, place.radius, place.ssid, place.bssids)
            hashId != null -> addSafePlaceUseCase.addSafePlace(hashId, place.name ?: "", location, place.radius, place.ssid, place.bssids)
            else -> Result.failure(IllegalStateException("no device for the safe place"))
        } }
        updateSafePlace(DeviceLoadingState)
        // A failure is logged and its message is emitted once through dialogMessages. Because the
        // flow has no replay, the message is lost if nothing is collecting at that moment.
        result.onFailure {
            Logger2.logError(TAG, "savePlace", it.toString())
            dialogMessages.tryEmit(R.string.place_failed_memo)
        }
        return result.isSuccess
    }

    companion object {
        private const val TAG = "MapSearchViewModel"
    }
}
