/*
 * Keeps the main screen's map in step with its three lists: devices, people and items. Each list
 * is turned into map objects grouped by place and stored in a state flow. Collectors started in
 * init redraw the markers, but only for the list named by currentListType and only once ready is
 * set. The focused object of each list and owner lives in delegated properties, and their changes
 * are routed to onMapPropertyChanged. changeMap builds a new map provider when the wanted
 * Korea-only choice differs from the current one, and taps on lists or markers go through the
 * click handlers, which select markers on the current map.
 */
package app.obtazo.ui

import account.AccountManager2
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.geo.ServiceAreas
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import event.Event
import kotlinx.coroutines.flow.MutableStateFlow
import geo.model.Geolocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import launch.action.LaunchActionHolder
import app.log.Logger2
import maps.model.CameraPosition2
import maps.model.MapController
import maps.model.MapMarker
import maps.model.MapProvider
import app.map.MapInitializer
import map.MapObject
import map.MapObjectGroup
import maputil.createMarker
import maputil.hasValidLocation
import maputil.isKoreaMarker
import maputil.isSameDevice
import maputil.isSameItem
import maputil.isSameUser
import maputil.isValidLocation
import maputil.toGeolocation
import maputil.toMapObject
import app.map3.MarkerBitmaps
import app.places.SpcRepository
import app.data.prefs.AppPreferencesDataSource2
import app.device.ui.DeviceSingleUiData
import app.device.ui.PeopleUiData
import app.device.ui.DeviceListUiData
import app.util.LoadingState
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The map views come from mapManager. The user id, country code and region MCC come from
 * accountManager. The last zoom level comes from and goes to appPreferencesDataSource. The
 * own-location icon and the cache cleared in onCleared come from iconGenerator.
 */
class MapViewModel(
    application: Application,
    internal val appPreferencesDataSource: AppPreferencesDataSource2,
    private val iconGenerator: MarkerBitmaps,
    private val mapManager: MapInitializer,
    private val searchPlaceService: SpcRepository,
    private val accountManager: AccountManager2,
) : AndroidViewModel(application) {
    // Flow variable
    internal val lazyHolder = kotlinx.coroutines.sync.Mutex()
    // The marker groups of the three lists, as the main screen hands them over
    internal val devicesListFlow = MutableStateFlow<List<MapObjectGroup>>(emptyList())
    /**
     * Each MapObjectGroup is one marker. The set*List methods replace a whole list at once, and
     * each new value reaches setMapMarkers through the collectors in init.
     */
    internal val peopleListFlow = MutableStateFlow<List<MapObjectGroup>>(emptyList())
    internal val itemsListFlow = MutableStateFlow<List<MapObjectGroup>>(emptyList())

    /**
     * Receives a LoadingState wrapping the tapped marker when that marker stands for a group of
     * more than one object.
     */
    internal val mapEvents = MutableLiveData<LoadingState>()
    /**
     * Gets a new Event on every onMapObjectClick, so each tap is a distinct value even though the
     * payload is always Unit.
     */
    private val _loadingState = MutableLiveData(Event(Unit))
    /**
     * With replay = 1, a collector that starts late still gets the person selected last.
     */
    private val _peopleFlow = MutableSharedFlow<MapObject>(replay = 1)
    internal val peopleFlow = _peopleFlow.asSharedFlow()

    /**
     * onMapObjectClick emits focused devices and also focused items (from the Items list) here.
     */
    private val _devicesFlow = MutableSharedFlow<MapObject>(replay = 1)
    internal val devicesFlow = _devicesFlow.asSharedFlow()

    private val _selection = MutableLiveData<Unit>()
    val selection: LiveData<Unit> = _selection

    // Map variable
    private var mapProvider: MapProvider? = null
    /**
     * The main screen's holder, set by setMapCallbacks. It is told of each new map provider and of
     * camera moves.
     */
    private var mapCallbackHolder: MapCallbacks? = null
    private var secondaryMapCallbackHolder: MapCallbacks? = null
    /**
     * Made on the first location update and then moved in place. selectMap returns false while
     * this is null.
     */
    private var myLocationMarker: MapMarker? = null
    /**
     * Ranks first in both initialPosition and selectMap. showLastLocation clears it, so it is used
     * at most once.
     */
    private var savedPosition: CameraPosition2? = null

    // Focus map
    internal var ownerType: ListOwnerType = ListOwnerType.MY
    internal var secondaryOwnerType: ListOwnerType = ListOwnerType.MY

    /**
     * Kind 0 of MapPropertyDelegate. A new value with a changed zoom level makes
     * onMapPropertyChanged save that zoom.
     */
    private var lastMapPosition: CameraPosition2? by MapPropertyDelegate(this, 0)

    /**
     * Used for every camera move that has no zoom of its own, and for the first idle position
     * stored.
     */
    internal var defaultZoom = 15.0f
    /**
     * Refreshed from the map controller whenever the zoom of lastMapPosition changes.
     */
    internal var maxZoom = 21.0f

    /**
     * One focused object per list and owner. Kinds 1, 2, 4 and 5 are saved as the last item by
     * onMapPropertyChanged. Kind 3 (focusedUser) has no branch there.
     */
    private var focusedMyDevice: MapObject? by MapPropertyDelegate(this, 1)
    private var focusedFamilyDevice: MapObject? by MapPropertyDelegate(this, 2)
    private var focusedUser: MapObject? by MapPropertyDelegate(this, 3)
    private var focusedMyItem: MapObject? by MapPropertyDelegate(this, 4)
    private var focusedFamilyItem: MapObject? by MapPropertyDelegate(this, 5)

    /**
     * Filled by setPendingFocus when a forced focus found no match and that list is not loaded
     * yet. In the shown code, only init reads one of them, pendingDeviceFocus.
     */
    private val pendingDeviceFocus = AtomicReference<FocusItem?>(null)
    private val pendingPeopleFocus = AtomicReference<FocusItem?>(null)
    private val pendingItemFocus = AtomicReference<FocusItem?>(null)

    /**
     * Gates setMapMarkers. It is set by onMapReady, or in init when selectMap succeeds.
     */
    private var ready: Boolean = false
    /**
     * Only this list draws markers. When it is null, focusedPosition falls back to the focused
     * device.
     */
    internal var currentListType: ListType? = null

    init {
        // the value is read but not used
        mapManager.sdkReady
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher at start. selectMap returns false when there is no
            // own-location marker yet, and ready then stays false until onMapReady.
            if (selectMap()) {
                ready = true
            }
        }
        viewModelScope.launch {
            // An empty device list is skipped here, so the old device markers stay. The items and
            // people collectors below redraw even for an empty list.
            devicesListFlow.collect {
                if (!it.isNullOrEmpty()) {
                    setMapMarkers(ListType.Devices)
                }
            }
        }

        viewModelScope.launch {
            itemsListFlow.collect {
                setMapMarkers(ListType.Items)
            }
        }

        // The people collector runs on the Main dispatcher, while the devices and items collectors
        // use viewModelScope's default dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            peopleListFlow.collect {
                setMapMarkers(ListType.People)
            }
        }

        // The zoom level last saved becomes the default zoom (a level of zero or below keeps it).
        viewModelScope.launch {
            // distinctUntilChanged drops repeated levels, and collectLatest cancels a handling
            // still running when a newer level arrives.
            appPreferencesDataSource.getLastZoomLevel().filterNotNull().distinctUntilChanged().collectLatest { ZoomLevelCollector(this@MapViewModel)(it) }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // getAndSet(null) takes the request at most once. It is applied with late = true.
            pendingDeviceFocus.getAndSet(null)?.let { setForcedFocus(it, true) }
        }
    }

    private val appContext: Context
        get() = getApplication<Application>().applicationContext

    private val focusedDevice: MapObject?
        get() = getFocusedDevice(ownerType == ListOwnerType.MY)

    /**
     * Chooses the focus by the list shown: People uses focusedUser, Items uses focusedItem, and
     * Devices or no list uses focusedDevice.
     */
    private val focusedPosition: Geolocation?
        get() {
            return when (currentListType) {
                ListType.People -> {
                    val focus = focusedUser
                    focus?.position
                }
                ListType.Items -> {
                    val focus = focusedItem
                    focus?.position
                }
                else -> {
                    val focus = focusedDevice
                    focus?.position
                }
            }
        }

    private val focusedItem: MapObject?
        get() = getFocusedItem(secondaryOwnerType == ListOwnerType.MY)

    /**
     * Tries, in order: the saved position, the focused position at defaultZoom, the own location
     * at defaultZoom, and finally lastMapPosition, which may be null. Example: with no saved
     * position and a focus at (37.5, 127.0), the result is CameraPosition2(37.5, 127.0, 15.0)
     * while defaultZoom is 15.
     */
    private val initialPosition: CameraPosition2?
        get() {
            val focusLatLng = focusedPosition

            return when {
                savedPosition != null -> {
                    Logger2.logDebug("MapViewModel", "getInitialPosition", "saved location")
                    savedPosition
                }
                (focusLatLng != null && isValidLocation(focusLatLng)) -> {
                    Logger2.logDebug("MapViewModel", "getInitialPosition", "focus location")
                    CameraPosition2(focusLatLng.latitude, focusLatLng.longitude, defaultZoom)
                }
                (myLocationMarker != null && hasValidLocation(myLocationMarker!!)) -> {
                    Logger2.logDebug("MapViewModel", "getInitialPosition", "my location ")
                    myLocationMarker?.let {
                        CameraPosition2(it.lat, it.lng, defaultZoom)
                    }
                }
                else -> {
                    Logger2.logDebug("MapViewModel", "getInitialPosition", "last location ")
                    lastMapPosition
                }
            }
        }

    /**
     * Null until changeMap has made a provider. Every map call here uses ?., so actions taken
     * before then are simply dropped.
     */
    private val map: MapController? get() = mapProvider?.let { provider -> provider.getController() }

    /**
     * Looks for the requested object in the current snapshot of its list: by id for devices and
     * items, by userId for people. If several groups match, the last one found wins. Afterwards a
     * Default-dispatcher coroutine checks the slot, and if it is still empty, the request goes to
     * setPendingFocus. A null request does nothing.
     */
    fun setForcedFocus(request: FocusItem?, late: Boolean) {
        Logger2.logDebug("MapViewModel", "setForcedFocus", "late=$late, $request")
        request ?: return

        val ownerType = request.listOwnerType
        val itemId = request.itemId
        when (request.listType) {
            ListType.Devices -> {
                val my = (ownerType == ListOwnerType.MY)
                // toList takes a snapshot, so a list replaced meanwhile by a set*List call does
                // not change this pass.
                devicesListFlow.value.toList().forEach { group ->
                    group.items.firstOrNull { it.id == itemId }?.let {
                        setFocusedDevice(my, it)
                    }
                }
                // Checks the same owner slot the loop above wrote to, so a match found there
                // prevents a pending request.
                viewModelScope.launch(Dispatchers.Default) {
                    if (getFocusedDevice(my) == null) {
                        setPendingFocus(request)
                    }
                }
            }
            ListType.People -> {
                peopleListFlow.value.toList().forEach { group ->
                    group.items.firstOrNull { it.userId == itemId }?.let {
                        focusedUser = it
                    }
                }
                viewModelScope.launch(Dispatchers.Default) {
                    if (focusedUser == null) {
                        setPendingFocus(request)
                    }
                }
            }
            ListType.Items -> {
                val my = (ownerType == ListOwnerType.MY)
                itemsListFlow.value.toList().forEach { group ->
                    group.items.firstOrNull { it.id == itemId }?.let {
                        setFocusedItem(my, it)
                    }
                }
                viewModelScope.launch(Dispatchers.Default) {
                    if (getFocusedItem(my) == null) {
                        setPendingFocus(request)
                    }
                }
            }
        }
    }

    // region Map Control
    fun showLastLocation(){
        // Moves the camera to initialPosition on the Main dispatcher, except when either
        // coordinate is exactly 0.0. pos is read first, so clearing savedPosition right after does
        // not affect this move.
        Logger2.logDebug("MapViewModel", "showLastLocation", "$currentListType, $defaultZoom")

        val pos = initialPosition
        if ( pos != null ) {
            viewModelScope.launch(Dispatchers.Main) {
                if(pos.latitude != 0.0 && pos.longitude != 0.0) {
                    map?.moveCamera(pos.latitude, pos.longitude, pos.zoomLevel)
                }
            }
        }
        savedPosition = null
    }

    /**
     * Acts only while the Items list is shown. A null model is ignored.
     */
    fun showItemLocation(model: ItemUiModel?){
        if (currentListType == ListType.Items) {
            model?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    map?.moveCamera(it.latitude, it.longitude, defaultZoom)
                }
            }
        }
    }
    // endregion

    override fun onCleared() {
        // Setting the focus slots to null passes through their delegates. onMapPropertyChanged
        // returns early for a null value.
        ready = false
        focusedMyDevice = null
        focusedFamilyDevice = null
        focusedUser = null
        focusedMyItem = null
        focusedFamilyItem = null

        mapCallbackHolder = null
        secondaryMapCallbackHolder = null
        savedPosition = null

        iconGenerator.cache.workMap.clear()

        pendingDeviceFocus.set(null)
        pendingPeopleFocus.set(null)
        pendingItemFocus.set(null)

        Logger2.logDebug("MapViewModel", "onCleared", ">> HIT <<")
    }

    // region Set Map
    fun changeMap(changeByMcc: Boolean): Boolean {
        // status is true only when the caller asks for it and the account's country code is "KOR"
        // or the default locale's ISO3 language is "kor". Example: changeByMcc = true, country
        // "KOR", current provider isPreferred() = true: false is returned and the map is kept.
        // Callers move the camera and select markers themselves only when false comes back.
        val mcc = accountManager.buildAccountInfo().countryCode == "KOR" || (Locale.getDefault().isO3Language == "kor")
        val status = (changeByMcc && mcc)
        Logger2.logVerbose("MapViewModel", "changeMap", "preferredKoreaOnly=$mcc")

        mapProvider?.let {
            if (it.isPreferred() == status) {
                return false
            }
        }

        Logger2.logDebug("MapViewModel", "changeMap", status.toString())

        val mapPosition = initialPosition
        // The new "MAIN" map starts at initialPosition, which is computed before mapProvider is
        // replaced.
        val provider = mapManager.createMapView("MAIN", status, mapPosition)
        provider.getController()
        mapProvider = provider

        provider.getCallbacks()?.apply {
            onCameraIdle = {
            }
        }

        mapProvider?.getCallbacks()?.apply {
            onCameraChange = {
            }
        }

        mapProvider?.getCallbacks()?.apply {
            onCameraMove = {
            }
        }

        mapProvider?.getCallbacks()?.apply {
            onMapClick = {
            }
        }

        // A marker tap goes to onMarkerClick; a camera moved by the user goes to the screen (it
        // lowers the sheet).
        mapProvider?.getCallbacks()?.apply {
            // Replaces the onCameraMove and onCameraIdle handlers set just above. onCameraChange
            // and onMapClick keep theirs.
            onMarkerClick = { marker -> this@MapViewModel.onMarkerClick(marker) }
            onCameraMove = { position -> mapCallbackHolder?.onCameraMove(position) }
            // The camera came to rest: its place is kept as the last map position (the first one
            // at the default zoom); a place without coordinates takes the map back to the last one.
            onCameraIdle = { position ->
                if (!position.latitude.isNaN() && !position.longitude.isNaN()) {
                    // Example: the first idle at zoom 12 is stored at defaultZoom 15. Later idles
                    // are stored as they are, so their zoom changes trigger saving the zoom.
                    lastMapPosition = if (lastMapPosition == null) CameraPosition2(position.latitude, position.longitude, defaultZoom) else position
                } else {
                    lastMapPosition?.let { last -> map?.let { it.moveCamera(last.latitude, last.longitude, last.zoomLevel, false) } }
                }
            }
        }

        // Tells the main screen's holder about the new provider, if a holder is set.
        mapCallbackHolder?.onMapChanged(provider)

        return true
    }
    // endregion

    // region Make Marker
    private fun buildMarkers(type: ListType): List<MapMarker> {
        // Marks a group as focused when any of its items matches the focused object, then makes
        // one marker per group. For Items, the owner slot follows the first item's isMine. For
        // Devices, it follows whether the first item's userId equals the account's. Example: if
        // the first device belongs to the account, focusedMyDevice is used.
        val list = when (type){

            ListType.People -> {
                val list = peopleListFlow.value.toList()
                list.forEach {
                    it.focus = it.items.any { i -> isSameUser(i, focusedUser?.getObject() as PeopleUiData?) }
                }

                list.map { createPeopleMarker(it) }
            }

            ListType.Items -> {
                val list = itemsListFlow.value.toList()
                // The cast assumes every object in the Items list wraps an ItemUiModel, as
                // setItemList builds them.
                val mine = list.firstOrNull()?.items?.firstOrNull()?.let {
                    (it.getObject() as ItemUiModel).isMine
                } ?: false
                val focus = getFocusedItem(mine)
                list.forEach {
                    it.focus = it.items.any { i -> isSameItem(i, focus?.getObject() as ItemUiModel?) }
                }

                list.map { createItemMarker(it, focus) }
            }

            else -> {
                val list = devicesListFlow.value.toList()
                val userId = list.firstOrNull()?.items?.firstOrNull()?.userId
                val focus = getFocusedDevice(userId == accountManager.buildAccountInfo().userId)
                list.forEach {
                    it.focus = it.items.any { i -> isSameDevice(i, focus?.getObject() as DeviceSingleUiData?) }
                }

                list.map { createDeviceMarker(it, focus) }
            }
        }
        return list
    }

    /**
     * Runs the callback with the list and user on the Default dispatcher. The default callback
     * does nothing.
     */
    private fun refreshFlow(
        list: ArrayList<MapMarker>,
        user: PeopleUiData? = null,
        callback: (ArrayList<MapMarker>, PeopleUiData?) -> Unit = { _, _ -> }
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            callback(list, user)
        }
    }

    /**
     * Moves the existing own-location marker in place. On the first call it builds the marker,
     * tagged "tag_current_location", with two icons from getMyLocationIcon.
     */
    private fun updateCurrentLocationMarker(latitude: Double, longitude: Double): MapMarker {
        var mapMarker: MapMarker? = myLocationMarker
        if (mapMarker != null) {
            mapMarker.lat = latitude
            mapMarker.lng = longitude
        } else {
            val ctx = appContext
            val icon = iconGenerator.getMyLocationIcon(ctx)
            val ctx2 = appContext
            val marker = iconGenerator.getMyLocationIcon(ctx2)

            mapMarker = MapMarker(latitude, longitude, "", icon, marker, "tag_current_location", null, 0)
        }

        myLocationMarker = mapMarker

        return mapMarker
    }

    // create marker
    private fun createPeopleMarker(group: MapObjectGroup): MapMarker {
        // index is the focused person's position inside a multi-person group, or -1 when there is
        // no focus, no match or just one person. Example: in a group of three, a focus matching
        // the second person gives index 1, which is passed to createMarker.
        val focus = focusedUser

        var index = -1
        if (focus != null && group.items.size > 1) {
            for (i in group.items.indices) {
                val item = group.items[i]
                if (isSameUser(item, focus.getObject() as PeopleUiData?)) {
                    index = i
                    break
                }
            }
        }

        return createMarker(group, appContext, group.items, index, ListType.People).apply {
            this.focus = group.focus
        }
    }

    /**
     * Same index rule as createPeopleMarker, but matched by device against the focus passed in.
     */
    private fun createDeviceMarker(group: MapObjectGroup, focus: MapObject?): MapMarker {
        var index = -1
        if (focus != null && group.items.size > 1) {
            for (i in group.items.indices) {
                val item = group.items[i]
                if (isSameDevice(item, focus.getObject() as DeviceSingleUiData?)) {
                    index = i
                    break
                }
            }
        }

        return createMarker(group, appContext, group.items, index, ListType.Devices).apply {
            this.focus = group.focus
        }
    }

    /**
     * Same index rule, matched by item against the focus passed in.
     */
    private fun createItemMarker(group: MapObjectGroup, focus: MapObject?): MapMarker {
        var index = -1
        if (focus != null && group.items.size > 1) {
            for (i in group.items.indices) {
                val item = group.items[i]
                if (isSameItem(item, focus.getObject() as ItemUiModel?)) {
                    index = i
                    break
                }
            }
        }

        return createMarker(group, appContext, group.items, index, ListType.Items).apply {
            this.focus = group.focus
        }
    }
    // endregion

    // region map events
    fun onDeviceClick(device: DeviceSingleUiData) {
        // Ignores devices at LatLng("0.0", "0.0"). It finds the marker holding the previous focus
        // and the marker holding the tapped device, and makes the tapped device the new focus. If
        // no marker holds the device, a fresh MapObject becomes the focus and the camera stays
        // put.
        if (device.componentData.latLng != LatLng("0.0", "0.0")) {
            val deviceSelf = device.basicData.userId == accountManager.buildAccountInfo().userId
            val focus: MapObject? = getFocusedDevice(deviceSelf)

            var focusM: MapMarker? = null
            var target: MapMarker? = null

            buildMarkers(ListType.Devices).forEach { markers ->
                (markers.group as MapObjectGroup).items.forEach { item ->
                    if (item == focus) {
                        focusM = markers
                    }
                    if (isSameDevice(item, device)) {
                        setFocusedDevice(deviceSelf, item)
                        target = markers
                    }
                }
            }
            target?.let { selected ->
                if (!changeMap(isKoreaMarker(selected))) {
                    map?.moveCamera(selected.lat, selected.lng)

                    // The old selection is cleared only when the focus moved to a different device
                    // on a different marker.
                    if (focus != null && isSameDevice(focus, device).not()) {
                        if (selected != focusM) {
                            map?.deselectMarker()
                        }
                    }
                    // The marker is rebuilt after the focus changed, so its index points at the
                    // tapped device.
                    val mapMarker = createDeviceMarker(selected.group as MapObjectGroup, getFocusedDevice(deviceSelf))
                    map?.selectMarker(mapMarker)
                }

            } ?: run {
                Logger2.logDebug("MapViewModel", "onDeviceClick", "new object")
                setFocusedDevice(deviceSelf, toMapObject(device, appContext))
            }
        }
    }

    /**
     * Works like onDeviceClick, but for items with a valid location and the owner slot given by
     * isMine. When no marker holds the item, nothing changes.
     */
    fun onItemClick(item: ItemUiModel) {
        if (isValidLocation(Geolocation(item.latitude, item.longitude))) {
            val focus: MapObject? = getFocusedItem(item.isMine)
            var focusM: MapMarker? = null
            var target: MapMarker? = null

            buildMarkers(ListType.Items).forEach { markers ->
                (markers.group as MapObjectGroup).items.forEach { item2 ->
                    if (item2 == focus) {
                        focusM = markers
                    }

                    if (isSameItem(item2, item)) {
                        setFocusedItem(item.isMine, item2)
                        target = markers
                    }
                }
            }

            target?.let { selected ->
                if (!changeMap(isKoreaMarker(selected))) {
                    map?.moveCamera(selected.lat, selected.lng)

                    if (focus != null && isSameItem(focus, item).not()
                    ) {
                        if (selected != focusM) {
                            map?.deselectMarker()
                        }
                    }

                    val mapMarker = createItemMarker(selected.group as MapObjectGroup, getFocusedItem(item.isMine))
                    map?.selectMarker(mapMarker)
                }
            }
        }
    }

    /**
     * Works like onUserClick's siblings for people, using the single focusedUser slot. When no
     * marker holds the user, nothing changes.
     */
    fun onUserClick(user: PeopleUiData) {
        if (isValidLocation(toGeolocation(user))) {
            val focus = focusedUser
            var focusM: MapMarker? = null
            var target: MapMarker? = null

            buildMarkers(ListType.People).forEach { markers ->
                (markers.group as MapObjectGroup).items.forEach { item2 ->
                    if (item2 == focus) {
                        focusM = markers
                    }

                    if (isSameUser(item2, user)) {
                        focusedUser = item2
                        target = markers
                    }
                }
            }
            target?.let { selected ->
                if (!changeMap(isKoreaMarker(selected))) {
                    map?.moveCamera(selected.lat, selected.lng)

                    if (focus != null && isSameUser(focus, user).not()
                    ) {
                        if (selected != focusM) {
                            map?.deselectMarker()
                        }
                    }

                    val mapMarker = createPeopleMarker(selected.group as MapObjectGroup)
                    map?.selectMarker(mapMarker)
                }
            }
        }
    }

    /**
     * Selects one object, either from a single-object marker or from a group's popup. The group is
     * found by id and name for devices, by userId for people and by id for items. The object is
     * focused, its marker is selected unless the map changes, and the focus is emitted to a flow.
     * When no group matches, only the deselect below can happen.
     */
    fun onMapObjectClick(selectedObject: MapObject, marker: MapMarker){
        val userId = selectedObject.userId
        val id = selectedObject.id
        _loadingState.value = Event(Unit)

        // A tap on an unfocused marker clears the old selection first.
        if (!marker.focus) {
            map?.deselectMarker()
        }

        when(selectedObject.getObject()){
            is DeviceSingleUiData -> {
                val name = selectedObject.name

                val group = devicesListFlow.value.toList().firstOrNull { g ->
                    g.items.any { device ->
                        device.id == id && device.name == name
                    }
                }

                group?.let { group ->
                    val selfD = accountManager.buildAccountInfo().userId == userId
                    // The focus is a new object built with MapObject.withUnits, carrying over the
                    // UI data, icon and index of the tapped object.
                    setFocusedDevice(selfD, MapObject.withUnits(selectedObject, name).apply {
                        uiData = selectedObject.getObject()
                        iconBitmap = selectedObject.getIcon()
                        index = selectedObject.index
                    })

                    val mapMarker = createDeviceMarker(group, getFocusedDevice(selfD))
                    if (changeMap(isKoreaMarker(mapMarker)).not()) {
                        map?.selectMarker(mapMarker)
                    }

                    viewModelScope.launch(Dispatchers.Default) {
                        getFocusedDevice(selfD)?.let { _devicesFlow.emit(it) }
                    }
                }
            }
            is PeopleUiData -> {
                val group = peopleListFlow.value.toList().firstOrNull { g ->
                    g.items.any { people -> people.userId == userId }
                }
                group?.let { group ->
                    focusedUser = selectedObject

                    val mapMarker = createPeopleMarker(group)
                    if (changeMap(isKoreaMarker(mapMarker)).not()) {
                        map?.selectMarker(mapMarker)
                    }

                    viewModelScope.launch(Dispatchers.Default) {
                        focusedUser?.let { _peopleFlow.emit(it) }
                    }
                }
            }
            is ItemUiModel -> {
                val group = itemsListFlow.value.toList().firstOrNull { g ->
                    g.items.any { item -> item.id == id }
                }

                group?.let { group ->
                    val mine = (selectedObject.getObject() as ItemUiModel).isMine
                    setFocusedItem(mine, selectedObject)

                    val mapMarker = createItemMarker(group, getFocusedItem(mine))
                    if (changeMap(isKoreaMarker(mapMarker)).not()) {
                        map?.selectMarker(mapMarker)
                    }

                    viewModelScope.launch(Dispatchers.Default) {
                        getFocusedItem(mine)?.let { _devicesFlow.emit(it) }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns false without an own-location marker. Otherwise the first available source decides
     * the status: the saved position inside ServiceAreas, then the focused position inside
     * ServiceAreas, then the own location's isKoreaMarker if it is valid, and last whether
     * regionMcc equals 450. Example: no saved position and a focus inside ServiceAreas give
     * changeMap(true).
     */
    fun selectMap(): Boolean {
        myLocationMarker ?: return false
        val mcc = accountManager.buildAccountInfo().regionMcc
        val focus = focusedPosition
        val status = savedPosition?.let {
            ServiceAreas.isInArea(it.latitude, it.longitude)
        } ?: focus?.let {
            ServiceAreas.isInArea(it.latitude, it.longitude)
        } ?: if (myLocationMarker?.let { hasValidLocation(it) } == true) {
            isKoreaMarker(myLocationMarker as MapMarker)
        } else
            (mcc == 450)

        // These values repeat the checks above and are used only for the log line.
        val saved = savedPosition?.let { ServiceAreas.isInArea(it.latitude, it.longitude) }
        val focusArea = focus?.let { ServiceAreas.isInArea(it.latitude, it.longitude) }
        val my = myLocationMarker?.let { hasValidLocation(it) }
        val myArea = myLocationMarker?.let { isKoreaMarker(it) }
        Logger2.logDebug("MapViewModel", "selectMap",
            "by mcc[$mcc], saved[$saved], focus[$focusArea], my[$my, $myArea] -> $status"
        )

        return changeMap(status)
    }
    // endregion

    // region joins to the main screen
    /**
     * The main screen hands over its map holder: it is told the current map at once (or, while no
     * map is chosen, of the one chosen now) and of every later switch. Without an own location
     * selectMap picks none, so the map then follows the account's or the device's region
     * (changeMap(true)).
     */
    fun setMapCallbacks(holder: MapCallbacks?) {
        mapCallbackHolder = holder
        holder ?: return
        val provider = mapProvider
        if (provider != null) {
            holder.onMapChanged(provider)
        } else if (!selectMap()) {
            changeMap(true)
        }
    }

    /**
     * The map in map_container is ready: a focus request the main screen holds is applied, the
     * map is cleared and gets the own-location marker again, and the markers of the list shown
     * are drawn before the camera goes to the last location.
     */
    fun onMapReady(focusItem: FocusItem?, listType: ListType?) {
        // Applies the focus with late = false. ready is set before any markers are drawn, so
        // setMapMarkers does not log "not ready".
        setForcedFocus(focusItem, false)
        ready = true
        map?.reset()
        myLocationMarker?.let { map?.updateMarker(it) }
        // Markers are drawn only when the ready map's list is the one currently shown.
        if (currentListType == listType && listType != null) {
            selectMap()
            setMapMarkers(listType)
        }
        showLastLocation()
    }

    /**
     * The list shown below the map changed: the old markers go, the map is chosen again and the
     * new list's markers are drawn before the camera goes to the last location.
     */
    fun onListTypeChanged(listType: ListType?) {
        Logger2.logInfo("MapViewModel", "onListTypeChanged", listType.toString())
        listType ?: return
        // currentListType is set before setMapMarkers, because setMapMarkers returns early for any
        // other type.
        map?.clear()
        currentListType = listType
        selectMap()
        setMapMarkers(listType)
        showLastLocation()
    }

    /**
     * The devices of the Devices list: every shown part (component) with a location becomes a map
     * object, and the objects at one place share a group, which is one marker.
     */
    fun setDeviceList(devices: List<DeviceListUiData>) {
        // Example: three located components at one place and one elsewhere give two groups. Their
        // indices run 0 to 3 over the filtered list, not per group.
        val objects = devices.flatMap { it.componentItems.filterIsInstance<DeviceSingleUiData>() }
            .map { toMapObject(it, appContext) }
            .filter { isValidLocation(it.geolocation) }
        objects.forEachIndexed { i, obj -> obj.index = i }
        Logger2.logDebug("MapViewModel", "setDeviceList", "${objects.size} on the map")
        // groupBy keeps the order in which places are first met, and that sets the order of the
        // markers.
        devicesListFlow.value = objects.groupBy { it.geolocation }.map { (place, items) -> MapObjectGroup(place, ArrayList(items)) }
    }

    /**
     * The people of the People list: each with a known location becomes a map object (their
     * pictures are loaded off the main thread), and the people at one place share a group.
     */
    fun setPeopleList(people: List<PeopleUiData>?) {
        viewModelScope.launch(Dispatchers.Default) {
            // People whose map object has no icon are left off the map.
            val objects = people.orEmpty().filter { isValidLocation(toGeolocation(it)) }.map { toMapObject(it, appContext) }
                .filter { it.icon != null }
            objects.forEachIndexed { i, obj -> obj.index = i }
            Logger2.logDebug("MapViewModel", "setPeopleList", "${objects.size} on the map")
            peopleListFlow.value = objects.groupBy { it.geolocation }.map { (place, items) -> MapObjectGroup(place, ArrayList(items)) }
        }
    }

    /**
     * A map property changed (MapPropertyDelegate's kind): a new zoom level of the last map position
     * refreshes the max zoom and is saved; a new focused own or family device (1, 2) or item (4, 5)
     * is saved as the last item, if that list is shown for that owner (LastItemIdUpdate).
     */
    internal fun onMapPropertyChanged(kind: Int, old: Any?, new: Any?) {
        when (kind) {
            0 -> {
                // Returns early when the new position is null or its zoom equals the old one.
                // Example: old zoom 15, new zoom 17 saves 17.
                val zoom = (new as CameraPosition2?)?.zoomLevel ?: return
                if ((old as CameraPosition2?)?.zoomLevel == zoom) return
                map?.let { maxZoom = it.maxZoomLevel }
                Logger2.logDebug("MapViewModel", "onZoomLevelChanged", "$defaultZoom -> $zoom, $maxZoom, $currentListType")
                viewModelScope.launch(Dispatchers.IO) { LockedZoomLevelUpdate(this@MapViewModel, zoom)(this) }
            }
            1, 2, 4, 5 -> {
                val focus = new as MapObject? ?: return
                // Example: kind 5 gives owner FAMILY and list flag 1 (items). Kind 1 gives MY and
                // 0 (devices).
                val owner = if (kind == 1 || kind == 4) ListOwnerType.MY else ListOwnerType.FAMILY
                viewModelScope.launch(Dispatchers.IO) { LastItemIdUpdate(this@MapViewModel, owner, focus.id, if (kind < 3) 0 else 1)(this) }
            }
        }
    }

    /**
     * The items of the Items list: each with a valid location becomes a map object (pictures are
     * loaded off the main thread), and the items at one place share a group.
     */
    fun setItemList(items: List<ItemUiModel>?) {
        viewModelScope.launch(Dispatchers.Default) {
            val objects = items.orEmpty().filter { isValidLocation(Geolocation(it.latitude, it.longitude)) }.map { toMapObject(it, appContext) }
                .filter { it.icon != null }
            objects.forEachIndexed { i, obj -> obj.index = i }
            Logger2.logDebug("MapViewModel", "setItemList", "${objects.size} on the map")
            itemsListFlow.value = objects.groupBy { it.geolocation }.map { (place, items) -> MapObjectGroup(place, ArrayList(items)) }
        }
    }

    /**
     * The device's own location arrived: the own-location marker moves there (or is made), the map
     * is chosen again for it (a new map gets the marker when it is ready), and the camera goes there
     * when the user asked for it, else to the last location.
     */
    fun updateMyLocation(latitude: Double, longitude: Double, fromUser: Boolean) {
        val marker = updateCurrentLocationMarker(latitude, longitude)
        // selectMap is true only when changeMap built a new map. Otherwise the marker is pushed to
        // the current map.
        if (!selectMap()) {
            map?.updateMarker(marker)
        }
        if (fromUser) {
            map?.moveCamera(latitude, longitude, defaultZoom)
        } else {
            showLastLocation()
        }
    }

    /**
     * A marker tap: a group of several objects is handed to the screen (the marker popup lists
     * them); a single object is selected at once. Markers without a group are not the lists'.
     */
    fun onMarkerClick(marker: MapMarker) {
        val group = marker.group as? MapObjectGroup ?: return
        if (group.items.size > 1) {
            mapEvents.value = LoadingState(marker)
        } else {
            group.items.firstOrNull()?.let { onMapObjectClick(it, marker) }
        }
    }
    // endregion

    private fun setMapMarkers(type: ListType) {
        // Only the list shown below the map draws its markers: an update of another list (the
        // devices refreshed while the Items list is shown) leaves the map's markers as they are.
        if (type != currentListType) return
        // Before the map is ready, markers are not drawn; they are drawn later by onMapReady.
        if(ready) {
            map?.setMarkers(buildMarkers(type))
        } else {
            Logger2.logError("MapViewModel", "setMapMarkers", "not ready")
        }
    }

    /**
     * mine chooses the own slot, otherwise the family slot. focusedDevice and the click handlers
     * both read through here.
     */
    private fun getFocusedDevice(mine: Boolean): MapObject? {
        return if (mine) focusedMyDevice else focusedFamilyDevice
    }

    private fun getFocusedItem(mine: Boolean): MapObject? {
        return if (mine) focusedMyItem else focusedFamilyItem
    }

    /**
     * Writes go through the delegates, so each non-null value is saved as the last item id by
     * onMapPropertyChanged.
     */
    private fun setFocusedDevice(mine: Boolean, obj: MapObject?) {
        if (mine) {
            focusedMyDevice = obj
        } else {
            focusedFamilyDevice = obj
        }
    }

    private fun setFocusedItem(isMine: Boolean, focusedItem: MapObject?) {
        if(isMine){
            focusedMyItem = focusedItem
        } else {
            focusedFamilyItem = focusedItem
        }
    }

    /**
     * Stores a copy of the request only while LaunchActionHolder reports that list as not loaded
     * yet; otherwise the request is dropped. A newer request for the same list overwrites an older
     * one.
     */
    private fun setPendingFocus(request: FocusItem) {
        when (request.listType){
            ListType.Devices -> {
                if (!LaunchActionHolder.getLoadedDevices()) {
                    pendingDeviceFocus.set(FocusItem.copy(request))
                }
            }
            ListType.People -> {
                if (!LaunchActionHolder.getLoadedPeople()) {
                    pendingPeopleFocus.set(FocusItem.copy(request))
                }
            }
            ListType.Items -> {
                if (!LaunchActionHolder.getLoadedItems()) {
                    pendingItemFocus.set(FocusItem.copy(request))
                }
            }
        }

    }
}
