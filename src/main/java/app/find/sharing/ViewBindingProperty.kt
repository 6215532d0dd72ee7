/*
 * A general-purpose holder object: an integer kind plus two untyped slots, primary and secondary,
 * which each constructor fills with different objects. Every method casts those slots to the types
 * it expects, so a method works only on an instance built by the matching constructor; calling it
 * on another shape throws ClassCastException. Some features keep state in the slots across calls:
 * a lazily loaded backend map, a serializer cache, a name registry, a reference-counted lock table
 * with a small pool, and a list of reusable press animations. Fragment property access reads and
 * writes secondary directly.
 */
package app.find.sharing

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.O_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.n_2
import com.samsung.android.app.find.MainActivity
import com.samsung.android.database.DatabaseErrorHandler
import com.samsung.android.database.sqlite.SQLiteDatabase
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import address.CallbackSink
import app.bottomsheet.BottomSheetInsetsListener
import app.cache.lock.WriteLock
import app.checks.Requirements
import app.common.padding.InitialPadding
import app.common.util.InsetsListener
import app.common.util.ViewOperation
import app.common.util.ViewOperationEntry
import app.common.util.ViewTask
import app.common.util.WindowInsetsWrapper
import app.compat.ActivityBinding
import app.dagger.check.MapFragmentProxy
import app.database.EncryptedDatabase
import app.database.EncryptedOpenHelper
import app.database.callback.DatabaseCallback
import app.decoder.DecoderEntry
import app.errors.IllegalEnumValue
import app.find.binding.Bindable
import app.find.compat.MultiTypeDelegate
import app.task.DispatchRunnable
import app.find.listener.ResourceTextProvider
import app.find.listener.ResultListener
import app.permission.FragmentLiveDataObserver
import app.find.viewbinding.SnackbarHelper
import app.fonts.TypefaceResult
import app.functions.SerializerFactory
import app.geo.serialization.Document
import app.geo.serialization.FindKakaoAddressRequest
import app.geo.serialization.GeocoderApi
import app.geo.serialization.LocationSource
import app.geo.serialization.Meta
import app.geo.serialization.ResponseAddress
import app.geo.serialization.RoadAddress
import app.immutable.collect.ParcelHelper
import app.location.client.LocationClientImpl
import app.location.model.Coordinates
import app.location3.LocationInfo
import address.MapType
import app.map2.MapReadyListener
import app.model.ItemModel
import app.pool.StringUtil
import app.press.PressAnimation
import app.press.PressReleaseAction
import app.request.RequestOptions
import app.room.RoomSql
import app.attrs.MapEventStub
import app.serialization.Serializer
import app.serialization.cache.CachedSerializer
import app.serialization.cache.SerializerLookup
import app.social.AppInfo
import app.solver.GoalVariable
import app.solver.PriorityRow
import app.splash.ActionRunnable
import app.tasks.TaskDispatcher
import app.tasks.ListenerEntry
import app.tasks.completion.CompletionSource
import app.util.checks.ArgumentChecks
import app.util2.HelperUtils
import app.viewbinding.ViewLookup
import image.transition.BitmapUtils

/**
 * Each interface implementation and delegate method reads the slots as one constructor left them,
 * so a new caller must pick the constructor that matches the method it will use.
 */
class ViewBindingProperty : ResultListener, O_2, InsetsListener, SerializerLookup,
    ReadWriteProperty<Fragment, Any>, ClientCall, DatabaseErrorHandler, Bindable {
    /**
     * Set by each constructor. Within this class only toString branches on it, and it does so only
     * for kind 1.
     */
    var kind: Int = 0
    /**
     * Holds a different type depending on the constructor; its meaning is fixed only by the
     * methods that cast it.
     */
    var primary: Any? = null
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The parameter order here is secondary then primary, the reverse of the three-argument
     * constructor, so swapping the two constructors swaps the slots.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Accepts two binder descriptors. A plain messenger is stored in primary, and the compat
     * descriptor is wrapped into secondary, so after construction exactly one slot is non-null.
     * Any other descriptor is logged and rejected with RemoteException, leaving no usable object.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 8
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: ".plus(interfaceDescriptor)
                )
                throw RemoteException()
            }
            secondary = zzd(binder)
            primary = null
        }
    }

    /**
     * The map is null-checked before it is stored; registerCallback later reads the proxy from
     * secondary.
     */
    constructor(map: SupportMapFragment, fragment: MapFragmentProxy) {
        kind = 24
        secondary = fragment
        Requirements.checkNotNull(map)
        primary = map
    }

    constructor(name: String, util: StringUtil, options: RequestOptions) {
        kind = 9
        secondary = name
        primary = util
    }

    /**
     * The lifecycle observer is registered immediately with this instance. After that, getValue
     * and setValue go through secondary, which starts out null.
     */
    constructor(fragment: Fragment) {
        kind = 20
        primary = fragment
        fragment.lifecycle.addObserver(FragmentLiveDataObserver(this))
    }

    /**
     * requestConfig later reads package and locale data from the context, and the geocoder from
     * the location source.
     */
    constructor(context: Context, findKakaoApi: LocationSource) {
        kind = 4
        primary = context
        secondary = findKakaoApi
    }

    /**
     * Kind 23 pairs an ordered name list with a name-to-list map, which getOrCreateList and
     * findImplementations use. Any other kind pairs a key-to-lock map with a delegate whose queue
     * serves as the lock pool in releaseLock.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            23 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any, Any>()
            }

            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = MultiTypeDelegate(20)
            }
        }
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach toBundle.
     */
    constructor(name: String, list: List<*>) {
        kind = 7
        primary = name
        secondary = ArrayList<Any?>(list)
    }

    /**
     * primary is the database queried by getDependentWorkIds; the connection helper goes into
     * secondary.
     */
    constructor(db: WorkDatabase_Impl) {
        kind = 0
        primary = db
        secondary = UseConnectionCoroutine(db, false, 0)
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(row: PriorityRow) {
        kind = 1
        secondary = row
    }

    /**
     * Kind 19 prepares the animation list and context for startPressAnimation and releaseAll.
     * Other kinds leave secondary null, which is the state findBackendFactory treats as "metadata
     * not yet loaded".
     */
    constructor(context: Context, i: Int) {
        kind = i
        when (i) {
            19 -> {
                primary = ArrayList<Any?>()
                secondary = context
            }

            else -> {
                secondary = null
                primary = context
            }
        }
    }

    /**
     * serializerFor uses the factory in primary and the concurrent map in secondary as its cache.
     */
    constructor(factory: SerializerFactory) {
        kind = 17
        primary = factory
        secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    constructor(activity: MainActivity) {
        kind = 12
        primary = activity
        secondary = ListenerEntry(20)
    }

    /**
     * The linked list keeps the operations queued by addItem in insertion order.
     */
    constructor(view: View) {
        kind = 13
        secondary = LinkedList<Any>()
        primary = view
    }

    /**
     * Both slots end up holding the same text view; a and b read it from secondary.
     */
    constructor(view: AppCompatTextView) {
        kind = 14
        secondary = view
        kind = 14
        primary = view
    }

    /**
     * Padding starts from the stored initial values, and inset sizes are added to them, so
     * repeated inset passes do not accumulate. Example: left-to-right layout, initial start 16,
     * system left inset 24, behavior.q true; paddingLeft becomes 40.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val listener = primary as BottomSheetInsetsListener
        val padding = secondary as InitialPadding
        val start = padding.start
        val end = padding.end
        val bottom = padding.bottom
        val impl = insets.impl
        val systemInsets = impl.getInsets(519)
        val gestureInsets = impl.getInsets(32)
        val behavior = listener.behavior as BottomSheetBehavior<*>
        val top = systemInsets.top
        val right = systemInsets.right
        val left = systemInsets.left
        behavior.y = top
        // In right-to-left layouts the initial end padding goes on the left and start goes on the
        // right.
        val rtl = n_2.g(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomFromInsets = behavior.p
        // When behavior.p is set, the bottom padding is the window's bottom inset plus the initial
        // bottom: an inset of 48 with an initial 8 gives 56. The inset alone is also stored in
        // behavior.x.
        if (paddingBottomFromInsets) {
            val insetBottom = insets.systemWindowInsetBottom()
            behavior.x = insetBottom
            paddingBottom = insetBottom + bottom
        }
        if (behavior.q) {
            paddingLeft = (if (rtl) end else start) + left
        }
        if (behavior.r) {
            paddingRight = (if (!rtl) end else start) + right
        }
        // The view must have margin layout params, otherwise this cast throws.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (behavior.t && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginsChanged = true
        }
        if (behavior.v && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginsChanged = true
        }
        if (behavior.w && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            marginsChanged = true
        }
        // Layout params are reassigned only when a margin actually changed, which avoids a new
        // layout request on every inset pass.
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is kept as it is. Only left, right and bottom come from insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = listener.handleGestureInsets
        if (handleGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        // The insets are always returned unconsumed. behavior.M() is called only when bottom
        // padding or gesture insets were applied.
        if (!paddingBottomFromInsets && !handleGestureInsets) {
            return insets
        }
        behavior.M()
        return insets
    }

    /**
     * Passes the value, together with the text view stored in secondary, to the static helper.
     */
    override fun a(i: Int) {
        AppCompatTextView.e(secondary as AppCompatTextView, i)
    }

    /**
     * Forwards the update request to the client. primary and secondary must hold the arguments
     * that requestUpdates expects.
     */
    override fun accept(client: Any?, completion: Any?) {
        val completionSource = completion as CompletionSource
        (client as LocationClientImpl).requestUpdates(primary as G1_2, secondary as LocationRequest, completionSource)
    }

    override fun b(i: Int) {
        AppCompatTextView.d(secondary as AppCompatTextView, i)
    }

    override fun c(i: Int, f: Float) {}

    /**
     * Entries are appended, so they stay in the order they were added.
     */
    fun addItem(view: View, operation: ViewOperation) {
        val list = secondary as LinkedList<Any?>
        list.add(ViewOperationEntry(view, operation))
    }

    /**
     * Posting defers the task until the view's message queue runs it, not during this call.
     */
    fun scheduleReveal() {
        val view = primary as View
        Objects.requireNonNull(view)
        val task = ViewTask(view, 0)
        view.post(DispatchRunnable(20, this, task))
    }

    /**
     * Only success shows the snackbar; a failure has no visible effect.
     */
    override fun onResult(success: Boolean) {
        if (success) {
            val view = primary as View
            val text = (secondary as ResourceTextProvider).getText(2131886668, 30)
            SnackbarHelper.show(view, text, null, 12)
        }
    }

    /**
     * Delegates to readProperty, which throws until a value has been written.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any =
        readProperty(thisRef, property)

    /**
     * Finds the backend factory registered for the given backend name. The map of names to
     * class names is read from the service metadata on first use.
     */
    fun findBackendFactory(s :String): CctBackendFactory?{
        // secondary doubles as the cache: null means not loaded, and any map, including the empty
        // one stored when metadata is missing, stops later calls from reading metadata again.
        if (secondary == null) {
            var bundle: Bundle?
            val b = primary as Context
            try  {
                val packageManager: PackageManager? = b.getPackageManager()
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    val serviceInfo: ServiceInfo? =
                        packageManager.getServiceInfo(
                            ComponentName(b, TransportBackendDiscovery::class.java),
                            PackageManager.GET_META_DATA
                        )
                    bundle = if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String?,String?> = if (bundle == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                Collections.emptyMap()
            } else {
                val map = HashMap<String?, String?>()
                // Only string values under keys with the backend prefix count. The key's remainder
                // is a class name, and the value is a comma list of backend names. Example: key
                // "backend:x.Factory" with value "a, b ,," maps "a" and "b" to "x.Factory". Blank
                // pieces are dropped. If two keys list the same name, the last key iterated wins.
                for (key: String in bundle.keySet()) {
                    val value: Any? = bundle.get(key)
                    if ((value is String) && key.startsWith("backend:")) {
                        for (str2: String in (value as String).split(",".toRegex()).dropLastWhile {
                            it.isEmpty()
                        }) {
                            val obj: String = str2.trim({ it <= ' ' })
                            if (!obj.isEmpty()) {
                                map.put(obj, key.substring(8))
                            }
                        }
                    }
                }
                map
            }
            this.secondary = map
        }
        // An unknown backend name returns null without touching reflection.
        val str = (this.secondary as Map<*,*>)[s] as String?
        if (str == null) {
            return null
        }
        // Each call creates a new instance through the public no-argument constructor. Any
        // reflection failure is logged and gives null, so callers must handle null.
        try {
            return Class.forName(str).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance() as CctBackendFactory?
        } catch (classNotFoundException: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $str is not found.", classNotFoundException)
            return null
        } catch (illegalAccessException: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $str.", illegalAccessException)
            return null
        } catch (instantiationException: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $str.", instantiationException)
            return null
        } catch (noSuchMethodException: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(str), noSuchMethodException)
            return null
        } catch (invocationTargetException: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate ".plus(str), invocationTargetException)
            return null
        }
    }

    /**
     * Waits for the geocoder response and turns it into a location record. The record uses the
     * input coordinates as strings, a fixed country code, and the time at which it was built.
     */
    suspend fun sendRequest(location: Coordinates, mapType: MapType): Result<LocationInfo> {
        val result = requestConfig(location.latitude.toString(), location.longitude.toString(), mapType)

        if (result.isSuccess) {
            val response: ResponseAddress = result.getOrThrow()

            val latitude: String = location.latitude.toString()
            val longitude: String = location.longitude.toString()

            val addressName: String
            val meta: Meta = response.meta
            val documents: List<Document> = response.documents
            // The first document's road address name is used when it is non-empty. Otherwise its
            // plain address name is used, and when the response reports zero results the name is
            // empty.
            if (meta.totalCount > 0) {
                val roadAddress: RoadAddress? = documents[0].roadAddress
                val roadAddressName = roadAddress?.addressName
                addressName = if (roadAddressName != null && roadAddressName.length > 0) {
                    roadAddressName
                } else {
                    val name = documents[0].address.addressName
                    if (name.length > 0) name else ""
                }
            } else {
                addressName = ""
            }
            return Result.success(
                LocationInfo(
                    "KR", latitude, longitude, addressName,
                    System.currentTimeMillis()
                )
            )
        }
        // A failed request passes its exception through unchanged.
        val e = result.exceptionOrNull()
        if (e != null) {
            return Result.failure(e)
        }
        return HelperUtils.failedTask("Not called")
    }

    /**
     * Returns the ids of work specs that depend on the given prerequisite. The cursor and
     * statement are released in the finally block, even when reading throws.
     */
    fun getDependentWorkIds(s: String): ArrayList<String> {
        val statement = RoomSql.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        statement.bindString(1, s)
        val db = primary as WorkDatabase_Impl
        // The database must not be inside a suspending transaction when this blocking query runs.
        db.assertNotSuspendingTransaction()
        val cursor = BitmapUtils.query(db, statement, false)
        try {
            val arrayList = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            return arrayList
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Wraps the listener in a stub, writes it into a parcel taken from the proxy, and sends it
     * with code 12. A remote failure is rethrown wrapped in IllegalEnumValue.
     */
    fun registerCallback(callback: MapReadyListener) {
        try {
            val proxy = secondary as MapFragmentProxy
            val stub = MapEventStub(callback)
            val parcel = proxy.K()
            ParcelHelper.writeInterface(parcel, stub)
            proxy.M(12, parcel)
        } catch (e: RemoteException) {
            throw IllegalEnumValue(e)
        }
    }

    /**
     * Synchronized with findImplementations, so the name list and the map change together. A name
     * is recorded only once, and its first request creates an empty list. The live list is
     * returned, so anything the caller adds becomes visible to later lookups.
     */
    @Synchronized
    fun getOrCreateList(s: String): List<Any?> {
        if (!(primary as ArrayList<String>).contains(s)) {
            (primary as ArrayList<String>).add(s)
        }
        var list = (secondary as HashMap<String, List<Any?>?>)[s]
        if (list == null) {
            list = ArrayList<Any?>()
            (secondary as HashMap<String, List<Any?>?>)[s] = list
        }
        return list
    }

    /**
     * Two threads may both build a serializer for the same class; putIfAbsent keeps the first and
     * both return it. A null result from the factory is cached too, wrapped, so the factory is
     * asked once per class.
     */
    override fun serializerFor(klass: KClass<*>): Serializer? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = klass.java

        var entry = cache[javaClass]
        if (entry == null) {
            entry = CachedSerializer((primary as SerializerFactory).create(klass) as Serializer?)
            val existing: Any? = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as CachedSerializer).serializer
    }

    /**
     * Walks names in registration order and each name's entries in order. An entry matches when
     * its data class is a supertype of dataClass and its resource class is a subtype of
     * resourceClass. Example: an entry with data class Object and resource class String matches a
     * request for (String, CharSequence).
     */
    @Synchronized
    fun findImplementations(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (s in primary as ArrayList<String>) {
            val entries = (secondary as HashMap<String, List<DecoderEntry>?>)[s]
            if (entries != null) {
                for (entry: DecoderEntry in entries) {
                    // Collect all the non-repeating implementations.
                    if (entry.dataClass.isAssignableFrom(dataClass) &&
                        resourceClass.isAssignableFrom(entry.resourceClass) &&
                        !list.contains(entry.resourceClass)
                    ) {
                        list.add(entry.resourceClass)
                    }
                }
            }
        }
        return list
    }

    /**
     * Suspends until the enqueued callback resumes the continuation. The request carries the
     * default locale's three-letter language code and the app's version name, or an empty string
     * when the package reports no version name.
     */
    suspend fun requestConfig(latitude: String, longitude: String, mapType: MapType): Result<ResponseAddress> {
        val context = primary as Context
        return suspendCoroutine<Result<ResponseAddress>> { continuation ->
            val value: Any? = (secondary as LocationSource).api.value
            val api = value as GeocoderApi

            val type = mapType.type
            val description = mapType.toString()
            val iso3Language = Locale.getDefault().isO3Language
            var versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (versionName == null) {
                versionName = ""
            }

            api.requestGeocode(
                type, description, FindKakaoAddressRequest(
                    iso3Language, versionName, latitude,
                    longitude
                )
            ).enqueue(
                JobCallback(
                    continuation,
                    latitude,
                    longitude,
                    5,
                    false
                )
            )
        }
    }

    /**
     * Finds the wrapper that matches the corrupted database in the stored array and hands it to
     * the corruption handler.
     */
    override fun onCorruption(database: SQLiteDatabase) {
        val callback = primary as DatabaseCallback
        val db = EncryptedOpenHelper.holderFor((secondary as Array<EncryptedDatabase?>), database)
        callback.javaClass

        DatabaseCallback.handleCorruption(db)
    }

    /**
     * Throws IllegalStateException while nothing has been written through setValue; after that it
     * returns the last value written.
     */
    fun readProperty(thisRef: Fragment, property: KProperty<*>): Any {
        val c1 = secondary
        if (c1 == null) {
            throw IllegalStateException("")
        }
        return c1
    }

    /**
     * One TypedValue is reused for each resolve, so applyThemeOverlay receives it and overwrites
     * it.
     */
    fun applyThemeAttributes() {
        val typedValue = TypedValue()
        val theme: Resources.Theme = (primary as MainActivity).theme
        theme.resolveAttribute(2130904544, typedValue, true)
        if (theme.resolveAttribute(2130904542, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130904247, typedValue, true)
        applyThemeOverlay(theme, typedValue)
    }

    /**
     * Result 0 means success and dispatches the typeface; any other result code is dispatched
     * alone. Both paths go through the executor in secondary rather than calling back directly.
     */
    fun onTypefaceRetrieved(typefaceResult: TypefaceResult) {
        val executor = secondary as CallbackSink
        val callback = primary as ActivityBinding
        val result = typefaceResult.result
        if (result == 0) {
            val typeface = typefaceResult.typeface
            executor.execute(TaskDispatcher(23, callback, typeface))
            return
        }
        executor.execute(ItemListAdapter(result, 1, callback))
    }

    /**
     * Reference counting happens under this object's monitor. Example: a count of 2 drops to 1 and
     * the lock stays mapped; a count of 1 drops to 0, so the lock is removed and offered to the
     * pool. An unknown key fails the null check, and a zero count throws.
     */
    fun releaseLock(s: String) {
        val writeLock = synchronized(this) {
            val found = (primary as HashMap<String?, Any?>)[s]
            ArgumentChecks.checkNotNull(found, "Argument must not be null")
            val held = found as WriteLock
            val interestedThreads = held.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " +
                            s + ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = interestedThreads - 1
            if (held.interestedThreads == 0) {
                val removed = (primary as HashMap<String?, Any?>).remove(s) as WriteLock
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + held +
                                ", but actually removed: " +
                                removed +
                                ", safeKey: " + s
                    )
                }
                // Return the lock to the pool, which keeps at most 10 of them.
                val pool = secondary as MultiTypeDelegate
                // The pool queue has its own monitor, nested inside this one, and entries beyond
                // 10 are simply dropped.
                val queue = pool.queue as ArrayDeque<Any?>
                synchronized(queue) {
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
            held
        }
        // Avoid releasing the lock in the lock.
        writeLock.lock.unlock()
    }

    /**
     * Delegates to writeProperty, which ignores the fragment and property and only replaces
     * secondary.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any) {
        return writeProperty(thisRef, property, value)
    }

    /**
     * The model is stored before the listener is added, so it is already in place when the first
     * pre-draw pass runs.
     */
    fun setupPreDraw(c1: ItemModel) {
        this.secondary = c1
        val findViewById = (primary as MainActivity).findViewById<View>(android.R.id.content)
        findViewById.getViewTreeObserver().addOnPreDrawListener(
            ActionRunnable(
                this,
                findViewById,
                0
            )
        )
    }

    /**
     * For kind 1, prints the first nine strength values of the variable in primary in brackets,
     * followed by the variable itself; for example "[ 0.0 1.0 ... ] var". Every other kind uses
     * the default text.
     */
    override fun toString(): String{
        when (kind) {
            1 -> {
                var str: String = "[ "
                if (this.primary as GoalVariable? != null) {
                    for (i: Int in 0 until 9) {
                        str = str + "" +
                                (primary as GoalVariable).strengthVector[i] +
                                " "
                    }
                }
                return str + "] " +
                        (primary as GoalVariable?)
            }
        }
        return super.toString()
    }

    /**
     * The overlay is applied only when the attribute resolves to a non-zero resource id.
     */
    fun applyThemeOverlay(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(2130904088, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                (primary as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Non-clickable views are ignored. An animation already bound to the view is reused first,
     * then any idle one (not pressed and not running) is rebound, and only then is a new one
     * added, so the list grows only with concurrent presses.
     */
    fun startPressAnimation(view: View) {
        if (view.isClickable) {
            val animations = primary as ArrayList<PressAnimation>
            var animation: PressAnimation? = animations.firstOrNull { it.view === view }
            if (animation == null) {
                // Reuse an idle animation before creating a new one.
                animation = animations.firstOrNull { !it.pressed && !it.animator.isRunning }
                if (animation != null) {
                    animation.view = view
                } else {
                    animation = PressAnimation(view, secondary as Context)
                    animations.add(animation)
                }
            }
            val target = animation.view
            animation.isGroup = target is ViewGroup
            val animator: ValueAnimator = animation.animator
            val width = target.width.toFloat()
            // The target scale shrinks the width by 3 dp. Example: width 300 px at density 2 gives
            // (300 - 6) / 300 = 0.98.
            animation.targetScale =
                (width - animation.context.resources.displayMetrics.density * 3.0f) / width
            // A second press on an already pressed view updates only the target scale and does not
            // restart the animator.
            if (animation.pressed) {
                return
            }
            animation.pressed = true
            if (animator.isRunning) {
                animator.cancel()
            }
            // The animation starts from the current animated value so that an interrupted release
            // continues smoothly; a value of 0, before any run, is treated as full size 1.0.
            val current = animator.animatedValue as Float
            animator.setFloatValues(if (current == 0.0f) 1.0f else current, animation.targetScale)
            animator.duration = 100L
            animator.interpolator = PressAnimation.INTERPOLATOR
            animator.start()
            return
        }
    }

    /**
     * Applies the release action to every tracked animation, bound or idle.
     */
    fun releaseAll() {
        (primary as ArrayList<Any?>).forEach(PressReleaseAction(0))
    }

    fun writeProperty(thisRef: Fragment, property: KProperty<*>, value: Any) {
        secondary = value
    }

    /**
     * Builds one bundle per app, using package_name only when it is present, and stores the social
     * id under both social_id and guid.
     */
    fun toBundle(): Bundle {
        val socialId = primary as String
        val bundle = Bundle()
        val list = ArrayList<Bundle>()
        for (app in secondary as ArrayList<AppInfo>) {
            val appBundle = Bundle()
            appBundle.putString("app_id", app.appId)
            appBundle.putString("app_name", app.appName)
            val packageName = app.packageName
            if (packageName != null) {
                appBundle.putString("package_name", packageName)
            }
            list.add(appBundle)
        }
        bundle.putParcelableArrayList("apps", list)
        bundle.putString("social_id", socialId)
        bundle.putString("guid", socialId)
        if (!TextUtils.isEmpty(null)) {
            bundle.putString("msisdn", null)
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ViewBindingProperty {
            val imageView = ViewLookup.findChildViewById(view, 2131230979) as AppCompatImageView?
            if (imageView == null) {
                val resourceName = view.resources.getResourceName(2131230979)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            val layout = view as ConstraintLayout
            return ViewBindingProperty(3, imageView, layout)
        }
    }
}
