/*
 * Implements the Binder-side callback objects that the map service calls back into. One class
 * serves seven callback interfaces: each constructor fixes the interface descriptor, the kind2
 * selector and the object the callbacks act on. handleUnknown dispatches incoming transactions on
 * kind2 and handles only transaction code 1. It reads that transaction's arguments from the parcel
 * and then drives the fragment, its GoogleMapPresenter and the fragment's event emitters. The
 * map-ready branch styles and positions the new map, then creates one stub of each of the other
 * six kinds and registers it with the map delegate. RemoteExceptions from delegate calls are
 * rethrown wrapped in IllegalEnumValue.
 */
package app.attrs

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import android.widget.RelativeLayout
import app.binder.BinderStub
import app.collections.ListUtils
import app.common.PreconditionChecks
import app.dagger.check.GoogleMapDelegateProxy
import app.dagger.check.MarketingActionUtils
import app.dagger.check.UiSettingsDelegate
import app.dynamic.BinderObject
import app.dynamic.BinderWrapper2
import app.events.CameraChangeListener
import app.events.CameraIdleListener
import app.gmap.Dispatcher
import app.immutable.collect.MarkerDelegate
import app.immutable.collect.MarkerDelegateProxy
import app.immutable.collect.ParcelHelper
import app.log.Logger2
import app.map2.GoogleMapPresenter
import app.map2.MapCallbackState
import app.map2.MapPresenterRef
import app.map2.MapReadyListener
import app.map4.BaseMapFragment
import app.mapapi.CameraPosition2
import app.mapapi.MapMarker
import app.markers.MarkerClickPendingListener
import app.pool.MarkerFilter
import app.pool.StringUtil
import app.remote.IllegalEnumValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class MapEventStub : BinderStub {
    /**
     * Selects the handleUnknown branch, matching the descriptor its constructor pairs it with: 0
     * marker click, 1 long click, 2 map ready, 3 move started, 4 move canceled, 5 camera idle and
     * 6 map click; it never changes after construction.
     */
    @JvmField
    val kind2: Int

    /**
     * Callback target, which handleUnknown casts back to the type its constructor accepted:
     * MapReadyListener, MapPresenterRef or MapCallbackState.
     */
    @JvmField
    val wrapped: Any

    constructor(listener: MapReadyListener) : super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3) {
        kind2 = 2
        wrapped = listener
    }

    constructor(ref: MapPresenterRef) : super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3) {
        kind2 = 0
        wrapped = ref
    }

    /**
     * The Byte value is never read; its type only picks this overload over the marker-click
     * constructor that takes the same ref type.
     */
    constructor(ref: MapPresenterRef, variant: Byte) : super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3) {
        kind2 = 3
        wrapped = ref
    }

    /**
     * The Char value is never read; its type only distinguishes this overload from the other
     * MapPresenterRef constructors.
     */
    constructor(ref: MapPresenterRef, variant: Char) : super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", 3) {
        kind2 = 4
        wrapped = ref
    }

    constructor(state: MapCallbackState) : super("com.google.android.gms.maps.internal.IOnMapClickListener", 3) {
        kind2 = 6
        wrapped = state
    }

    /**
     * The Byte value only selects this overload over the map-click constructor; its value is not
     * read.
     */
    constructor(state: MapCallbackState, variant: Byte) : super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 3) {
        kind2 = 1
        wrapped = state
    }

    /**
     * The Char value only selects this overload; its value is not read.
     */
    constructor(state: MapCallbackState, variant: Char) : super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3) {
        kind2 = 5
        wrapped = state
    }

    /**
     * Returns true only when code is 1 and the branch for kind2 has read its arguments, acted and
     * written its reply. Any other code returns false and leaves both parcels untouched. For code
     * 1, parcel and reply are asserted non-null with !!, so a null parcel throws.
     */
    override fun handleUnknown(code: Int, parcel: Parcel?, reply: Parcel?): Boolean {
        var handled = false
        when (kind2) {
            0 -> {
                if (code == 1) {
                    // A null binder gives a null delegate rather than failing, and the click is
                    // still processed.
                    val binder = parcel!!.readStrongBinder()
                    val markerDelegate: MarkerDelegate? = if (binder == null) {
                        null
                    } else {
                        // A delegate that lives in this process is used directly; otherwise a
                        // proxy wraps the remote binder.
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                        if (local is MarkerDelegate) {
                            local
                        } else {
                            MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 4)
                        }
                    }
                    // Ensures nothing is left unread after the single binder argument.
                    ParcelHelper.enforceNoDataAvail(parcel)
                    // Starts with the marker the service reported; the hit test below may replace
                    // it.
                    var marker = Cancellable(markerDelegate)
                    val fragment = (wrapped as MapPresenterRef).fragment
                    // Without a recorded touch point, or without a map, the hit test is skipped
                    // and the reported marker stands.
                    val touchPoint = fragment.touchPoint
                    var touchedAt: LatLng? = null
                    if (touchPoint != null) {
                        val map = (fragment.presenter as GoogleMapPresenter).getMap()
                        if (map != null) {
                            touchedAt = map.projection.fromScreenLocation(touchPoint)
                        }
                    }
                    if (touchedAt != null) {
                        // An overlay marker whose icon covers the tapped point wins over the reported one.
                        var tapped: Cancellable? = null
                        val map = (fragment.presenter as GoogleMapPresenter).getMap()
                        if (map != null) {
                            // Converts the touch back to screen coordinates through the same
                            // projection, so tapPoint and each candidatePoint share one coordinate
                            // space. For example, a touch at (120, 340) goes to a LatLng and back
                            // to about (120, 340).
                            val tapPoint = map.projection.toScreenLocation(touchedAt)
                            if (tapPoint != null) {
                                val presenter = fragment.presenter as GoogleMapPresenter
                                // Candidates are all history markers, then the icon, dot and
                                // selected markers when present. The loop stops at the first hit,
                                // so an earlier entry wins when icons overlap.
                                val markers = ArrayList<Cancellable>()
                                markers.addAll(presenter.historyMarkers)
                                val iconMarker = presenter.iconMarker
                                if (iconMarker != null) {
                                    markers.add(iconMarker)
                                }
                                val dotMarker = presenter.dotMarker
                                if (dotMarker != null) {
                                    markers.add(dotMarker)
                                }
                                val selectedMarker = presenter.selectedMarker
                                if (selectedMarker != null) {
                                    markers.add(selectedMarker)
                                }
                                // The hit test runs on a filtered copy, so the presenter's own
                                // marker list is never modified here.
                                val candidates = ListUtils.filterList(ListUtils.copyList(markers), MarkerFilter(6))
                                for (candidate in candidates) {
                                    val bitmap = (candidate.get() as MapMarker).bitmap
                                    val width = bitmap.width
                                    val height = bitmap.height
                                    // If the map is no longer available, candidatePoint stays null
                                    // and isTapOnTag decides using that null.
                                    val candidateMap = (fragment.presenter as GoogleMapPresenter).getMap()
                                    val candidatePoint = if (candidateMap != null) {
                                        val projection = candidateMap.projection
                                        val position: LatLng? = try {
                                            val delegate = candidate.delegate as MarkerDelegateProxy
                                            // Reads the candidate's position through transaction 4
                                            // of its delegate and unparcels it as a LatLng; the
                                            // reply parcel is recycled once read.
                                            val positionReply = delegate.d(4, delegate.K())
                                            val value = ParcelHelper.readParcelable(positionReply, LatLng.CREATOR) as LatLng?
                                            positionReply.recycle()
                                            value
                                        } catch (e: RemoteException) {
                                            throw IllegalEnumValue(e)
                                        }
                                        projection.toScreenLocation(position)
                                    } else {
                                        null
                                    }
                                    // Passes the tap point, the icon bitmap size, the projected
                                    // marker position and the tag together, so the hit area
                                    // follows each icon's size.
                                    if (BaseMapFragment.isTapOnTag(tapPoint, width, height, candidatePoint, (candidate.get() as MapMarker).tag)) {
                                        tapped = candidate
                                        break
                                    }
                                }
                            }
                        }
                        if (tapped != null) {
                            marker = tapped
                        }
                    }
                    // The tag decides the outcome. tag_poi_name goes to markerClick and tag_poi
                    // does nothing. Any other tag, including a null marker, first clears an
                    // existing dot marker and only calls onLocationEvent when no dot exists. For
                    // example, tapping a plain marker while a dot is shown just removes the dot.
                    val mapMarker = marker.get() as MapMarker?
                    if (mapMarker?.tag == "tag_poi_name") {
                        (fragment.event.markerClick as MarkerClickPendingListener).emit(mapMarker)
                    } else if (mapMarker?.tag != "tag_poi") {
                        if ((fragment.presenter as GoogleMapPresenter).dotMarker != null) {
                            (fragment.presenter as GoogleMapPresenter).clearDotMarker()
                        } else if (mapMarker != null) {
                            // Reached only when no dot marker exists and a marker was resolved.
                            fragment.onLocationEvent(mapMarker)
                        }
                    }
                    // Writes 1 as the boolean result of the marker-click callback, whichever path
                    // ran above.
                    reply!!.writeNoException()
                    reply.writeInt(1)
                    handled = true
                }
                return handled
            }
            1 -> {
                if (code == 1) {
                    // The LatLng argument is read only to consume it. The emitted position comes
                    // from the last touchPoint instead, with the zoom taken from the dispatcher's
                    // current camera.
                    ParcelHelper.readParcelable(parcel!!, LatLng.CREATOR) as LatLng
                    ParcelHelper.enforceNoDataAvail(parcel)
                    val state = wrapped as MapCallbackState
                    val fragment = state.fragment
                    val dispatcher = state.dispatcher
                    val map = (fragment.presenter as GoogleMapPresenter).getMap()
                    // A missing map, touch point or converted LatLng skips the emission, but the
                    // reply is still written.
                    if (map != null) {
                        val projection = map.projection
                        val touchPoint = fragment.touchPoint
                        if (touchPoint != null) {
                            val latLng = projection.fromScreenLocation(touchPoint)
                            if (latLng != null) {
                                (fragment.event.cameraChange as CameraChangeListener).emit(
                                    CameraPosition2(latLng.latitude, latLng.longitude, dispatcher.cameraPosition.zoom)
                                )
                            }
                        }
                    }
                    reply!!.writeNoException()
                    handled = true
                }
                return handled
            }
            2 -> {
                if (code == 1) {
                    val binder = parcel!!.readStrongBinder()
                    val mapDelegate: GoogleMapDelegateProxy? = if (binder == null) {
                        null
                    } else {
                        // Same resolution as for markers: an in-process delegate is used as is,
                        // otherwise the binder is wrapped in a proxy.
                        val local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate")
                        if (local is GoogleMapDelegateProxy) {
                            local
                        } else {
                            GoogleMapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4)
                        }
                    }
                    ParcelHelper.enforceNoDataAvail(parcel)
                    // The Dispatcher wraps the delivered delegate. It is handed to each
                    // MapCallbackState and, at the end, to the presenter.
                    val googleMap = Dispatcher()
                    val itemCallbacks: MutableMap<Any?, Any?> = HashMap()
                    val markerCallbacks: MutableMap<Any?, Any?> = HashMap()
                    // A null delegate fails here, before any styling or registration happens.
                    PreconditionChecks.checkNotNull(mapDelegate)
                    googleMap.delegate = mapDelegate
                    val mapProxy = googleMap.delegate as GoogleMapDelegateProxy
                    val listener = wrapped as MapReadyListener
                    val view = listener.view
                    val fragment = listener.fragment

                    val resources = view.context.resources
                    // The raw resource is read fully in 1024-byte chunks until read returns -1,
                    // then decoded as UTF-8 and passed to MapStyleOptions.
                    val inputStream: InputStream = resources.openRawResource(2131820545)
                    val mapStyleOptions: MapStyleOptions = try {
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        try {
                            while (true) {
                                val count = inputStream.read(buffer, 0, buffer.size)
                                if (count == -1) {
                                    break
                                }
                                byteArrayOutputStream.write(buffer, 0, count)
                            }
                        } finally {
                            // Both streams are closed whether or not reading failed. Close errors
                            // are swallowed so they cannot replace the read result or exception.
                            try {
                                inputStream.close()
                            } catch (e: IOException) {
                            }
                            try {
                                byteArrayOutputStream.close()
                            } catch (e: IOException) {
                            }
                        }
                        MapStyleOptions(
                            String(
                                byteArrayOutputStream.toByteArray(),
                                charset("UTF-8")
                            )
                        )
                    } catch (e: IOException) {
                        // An IOException while reading becomes Resources.NotFoundException
                        // carrying the cause's text.
                        throw Resources.NotFoundException(
                            StringUtil.format(
                                "Failed to read resource 2131820545: ",
                                e.toString()
                            )
                        )
                    }
                    var styled: Boolean
                    try {
                        // Sends the style through transaction 91. The reply int becomes styled
                        // when nonzero, and that value is only logged; setup continues either way.
                        val data = mapProxy.K()
                        ParcelHelper.writeParcelable(data, mapStyleOptions)
                        val styleReply = mapProxy.d(91, data)
                        styled = styleReply.readInt() != 0
                        styleReply.recycle()
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    Logger2.logInfo("GoogleMapImpl", "setMapStyle", styled.toString())
                    // UI-setting transactions 6, 18 and 7 each get false.
                    val uiSettings = googleMap.uiSettings
                    try {
                        // Each setting call writes a single int 0 into a fresh parcel from K and
                        // sends it through M. None of these calls reads a reply.
                        val settings = uiSettings.host as UiSettingsDelegate
                        val data = settings.K()
                        data.writeInt(0)
                        settings.M(6, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    val uiSettings2 = googleMap.uiSettings
                    try {
                        val settings = uiSettings2.host as UiSettingsDelegate
                        val data = settings.K()
                        data.writeInt(0)
                        settings.M(18, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    val uiSettings3 = googleMap.uiSettings
                    try {
                        val settings = uiSettings3.host as UiSettingsDelegate
                        val data = settings.K()
                        data.writeInt(0)
                        settings.M(7, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    val insets = fragment.windowInsetsRect
                    // binding must be non-null at this point. A layout without a view tagged
                    // GoogleWatermark skips the placement entirely.
                    val watermark = fragment.binding!!.root.findViewWithTag<View>("GoogleWatermark")
                    if (watermark != null) {
                        val layoutParams = watermark.getLayoutParams()
                        // The parent is expected to supply RelativeLayout params; null params
                        // throw at the !! below.
                        val params = layoutParams as RelativeLayout.LayoutParams?
                        if (fragment.mode == "LBA") {
                            params!!.addRule(20, -1)
                            params.addRule(21, 0)
                            params.addRule(12, -1)
                            params.addRule(10, 0)
                            params.setMargins(
                                insets.left + 20,
                                0,
                                0,
                                insets.bottom - 4
                            )
                        } else {
                            params!!.addRule(20, 0)
                            params.addRule(21, -1)
                            params.addRule(12, 0)
                            params.addRule(10, -1)
                            params.setMargins(0, insets.top, insets.right + 10, 0)
                        }
                        // Reassigning the params makes the view pick up the changed rules and
                        // margins.
                        watermark.setLayoutParams(params)
                    }
                    // Called once styling and watermark placement are done, before any callback
                    // stub is registered.
                    fragment.onStateChanged(80)
                    try {
                        // Six stubs follow, each wrapping a new MapPresenterRef or
                        // MapCallbackState around the same fragment and map. They are registered
                        // as marker click on 30, map click on 28, long click on 29, move started
                        // on 96, move canceled on 98 and camera idle on 99.
                        val stub = MapEventStub(MapPresenterRef(fragment))
                        val data = mapProxy.K()
                        // Writes the stub's binder into the parcel so the service can later call
                        // its handleUnknown.
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(30, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    try {
                        // The map-click and camera-idle stubs need the dispatcher as well as the
                        // fragment, which is why they take a MapCallbackState.
                        val stub = MapEventStub(MapCallbackState(fragment, googleMap))
                        val data = mapProxy.K()
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(28, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    try {
                        val stub = MapEventStub(MapCallbackState(fragment, googleMap), 0.toByte())
                        val data = mapProxy.K()
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(29, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    try {
                        val stub = MapEventStub(MapPresenterRef(fragment), 0.toByte())
                        val data = mapProxy.K()
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(96, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    try {
                        val stub = MapEventStub(MapPresenterRef(fragment), '\u0000')
                        val data = mapProxy.K()
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(98, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    try {
                        val stub = MapEventStub(MapCallbackState(fragment, googleMap), '\u0000')
                        val data = mapProxy.K()
                        ParcelHelper.writeStrongInterface(data, stub)
                        mapProxy.M(99, data)
                    } catch (e: RemoteException) {
                        throw IllegalEnumValue(e)
                    }
                    // A stored item position sets the first camera; otherwise the fixed zoom
                    // update below is used.
                    val startPosition = fragment.itemHelper
                    if (startPosition != null) {
                        val latLng2 = LatLng(
                            startPosition.latitude,
                            startPosition.longitude
                        )
                        // The zoom is read again through itemHelper and asserted non-null, so a
                        // stored position with a null zoom throws.
                        val zoom = fragment.itemHelper?.zoom
                        googleMap.moveCamera(MarketingActionUtils.newLatLngZoom(latLng2, zoom!!))
                    } else {
                        // Without a stored position the camera zooms to level 15.
                        val zoomUpdate: BinderObject = try {
                            // The factory must already be initialized, or checkNotNull fails with
                            // its message. Factory transaction 4 takes one float and returns a
                            // binder that is wrapped as the update.
                            val factory = MarketingActionUtils.cameraUpdateFactory
                            PreconditionChecks.checkNotNull(factory, "CameraUpdateFactory is not initialized")
                            val data = factory.K()
                            data.writeFloat(15.0f)
                            val factoryReply = factory.d(4, data)
                            val update = BinderWrapper2.asInterface(factoryReply.readStrongBinder())
                            factoryReply.recycle()
                            PreconditionChecks.checkNotNull(update)
                            update
                        } catch (e: RemoteException) {
                            throw IllegalEnumValue(e)
                        }
                        try {
                            val data = mapProxy.K()
                            ParcelHelper.writeStrongInterface(data, zoomUpdate)
                            // Applies the update through map transaction 4, the same effect
                            // moveCamera has in the other branch.
                            mapProxy.M(4, data)
                        } catch (e: RemoteException) {
                            throw IllegalEnumValue(e)
                        }
                    }
                    (fragment.presenter as GoogleMapPresenter).map = googleMap
                    // By this point presenter.map holds the dispatcher, set only after styling,
                    // registration and the first camera move. The ready event then records the
                    // mode under key_map_id.
                    val bundle = Bundle()
                    bundle.putString("key_map_id", fragment.mode)
                    fragment.snackBarMessageHelper.logEvent(bundle, "key_map_ready")
                    // The reply carries no result value, only the no-exception marker.
                    reply!!.writeNoException()
                    handled = true
                }
                return handled
            }
            3 -> {
                if (code == 1) {
                    // Only reason 1 triggers the camera idle emitter; any other reason is just
                    // acknowledged.
                    val reason = parcel!!.readInt()
                    ParcelHelper.enforceNoDataAvail(parcel)
                    val fragment = (wrapped as MapPresenterRef).fragment
                    if (reason == 1) {
                        (fragment.event.cameraIdle as CameraIdleListener).onCameraIdle()
                    }
                    reply!!.writeNoException()
                    handled = true
                }
                return handled
            }
            4 -> {
                if (code == 1) {
                    val presenter = ((wrapped as MapPresenterRef).fragment.presenter as GoogleMapPresenter)
                    // Logs the old requested zoom, then resets it to -1.0. The camera-idle branch
                    // performs the same reset.
                    Logger2.logDebug("GoogleMapPresenter", "resetRequestedZoom", presenter.zoomLevel.toString())
                    presenter.zoomLevel = -1.0f
                    reply!!.writeNoException()
                    handled = true
                }
                return handled
            }
            5 -> {
                if (code == 1) {
                    val state = wrapped as MapCallbackState
                    val fragment = state.fragment
                    val dispatcher = state.dispatcher
                    // On idle, the requested zoom is reset, the current zoom is emitted, and the
                    // camera target and zoom go to onPlaceSelected. For example, a camera at
                    // (48.1, 11.5) with zoom 14 produces CameraPosition2(48.1, 11.5, 14).
                    val presenter = (fragment.presenter as GoogleMapPresenter)
                    Logger2.logDebug("GoogleMapPresenter", "resetRequestedZoom", presenter.zoomLevel.toString())
                    presenter.zoomLevel = -1.0f
                    (fragment.event.zoomChange as CameraChangeListener).emit(
                        dispatcher.cameraPosition.zoom
                    )
                    // Target and zoom are read from the dispatcher at call time, so they reflect
                    // the camera where it came to rest.
                    fragment.onPlaceSelected(
                        CameraPosition2(
                            dispatcher.cameraPosition.target.latitude,
                            dispatcher.cameraPosition.target.longitude,
                            dispatcher.cameraPosition.zoom
                        )
                    )
                    reply!!.writeNoException()
                    handled = true
                }
                return handled
            }
            else -> {
                if (code == 1) {
                    // Covers kind2 6, map click. The clicked LatLng is read and the parcel checked
                    // for leftover data.
                    val position = ParcelHelper.readParcelable(parcel!!, LatLng.CREATOR) as LatLng
                    ParcelHelper.enforceNoDataAvail(parcel)
                    val state = wrapped as MapCallbackState
                    val fragment = state.fragment
                    val dispatcher = state.dispatcher
                    // An existing dot marker is cleared and consumes the click. Only without one
                    // does moveChange get the clicked position with the current zoom.
                    if ((fragment.presenter as GoogleMapPresenter).dotMarker != null) {
                        (fragment.presenter as GoogleMapPresenter).clearDotMarker()
                    } else {
                        (fragment.event.moveChange as CameraChangeListener).emit(
                            CameraPosition2(position.latitude, position.longitude, dispatcher.cameraPosition.zoom)
                        )
                    }
                    reply!!.writeNoException()
                    return true
                }
                // Any code other than 1 is left unhandled.
                return false
            }
        }
    }
}
