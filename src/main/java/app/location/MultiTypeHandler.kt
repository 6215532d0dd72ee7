package app.location

import address.AddressRepository
import address.AddressRequestType
import android.content.Context
import android.location.Geocoder
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c_2
import app.location3.LocationInfo
import app.log.Logger2
import buffer.EventBuffer
import catalog.CatalogRepository
import com.google.android.filament.Engine
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import descriptors.SourceMarker
import events.LogEvent
import header.ArrayElementCollector
import java.io.IOException
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.utils.DFS
import kotlinx.coroutines.CancellableContinuation
import logging.EventLogger
import outcome.Outcomes
import app.find.repository.CatalogRepositoryImpl
import resolve.ResolvedAddress
import results.ResultFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import sender.EventSender
import app.geo.serialization.FindLocationServiceImpl
import telemetry.ClientTelemetryProxy
import telemetry.TelemetryServiceClient

open class MultiTypeHandler : MultiTypeContract, OnApplyWindowInsetsListener, Callback<Any>,
    ActivityResultCallback<Boolean>, DFS.Neighbors<ClassDescriptor>,
    RemoteCall<TelemetryServiceClient, TaskCompletionSource<Void>>, MenuBuilder.Callback,
    SourceMarker, com.google.android.material.internal.f,
    KotlinJvmBinaryClass.AnnotationArgumentVisitor {

    val type: Int
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(smartThingsCatalogRepository: CatalogRepository) {
        // Type 11 marks a catalog repository target and type 14 an address repository, matching
        // the casts in the fetch methods.
        this.type = 11
        this.target = smartThingsCatalogRepository
    }

    constructor(int: Int) {
        this.type = int
        when (int) {
            // Type 29 gets a concurrent map so it can be shared across threads; type 23 keeps
            // insertion order.
            29 -> this.target = ConcurrentHashMap<Any, Any>(16)
            23 -> this.target = LinkedHashMap<Any?, Any?>()
            else -> {
                this.target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    constructor(getAddressUseCase: AddressRepository) {
        this.type = 14
        this.target = getAddressUseCase
    }

    override fun C(classId: ClassId, name: Name?): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        return null
    }

    fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val differ = target as c_2
        val oldItem: Any? = differ.a.get(oldItemPosition)
        val newItem: Any? = differ.b.get(newItemPosition)
        if (oldItem != null && newItem != null) {
            return (differ.e.b.b as DiffUtil.ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
        }
        // Exactly one side being null is treated as an impossible state rather than a mismatch.
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        // Two null slots count as the same item.
        return true
    }

    fun dismissView(target: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(target)) {
            val v: Int = if (target.layoutDirection == 1) 1 else 0
            // The view slides toward its swipe direction: direction 0 in right-to-left layout, or
            // direction 1 in left-to-right layout, moves it left by its width; every other case
            // moves it right.
            val newTargetX: Int = if (behavior.swipeDirection == 0 && v != 0
                || behavior.swipeDirection == 1 && v == 0
            ) {
                -target.width
            } else {
                target.width
            }
            target.offsetLeftAndRight(newTargetX)
            // The view stays attached and is only hidden, so callers that reuse it must reset
            // offset and alpha.
            target.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(target)
            }
            return true
        }
        return false
    }

    override fun accept(client: TelemetryServiceClient, source: TaskCompletionSource<Void>) {
        val proxy: x_2 = client.service as ClientTelemetryProxy
        val telemetryData: Parcelable? = target as TelemetryData?
        val parcel: Parcel = Parcel.obtain()
        // The token written here must match the interface descriptor the receiving binder checks,
        // or the call is rejected before any data is read.
        parcel.writeInterfaceToken(proxy.f)
        if (telemetryData == null) {
            // A leading 0 marks a null parcelable and 1 marks that the object follows; the reader
            // must branch on the same flag before unmarshalling.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // One-way transaction, no reply parcel
            proxy.b.transact(1, parcel, null, 1)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws a
            // remote or binder exception.
            parcel.recycle()
        }
        // The task completes as soon as the one-way call is queued, so success only means the
        // transaction was sent.
        source.setResult(null)
    }

    override fun visitEnd() {
    }

    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = target as JvmBuiltInsCustomizer
        return current.typeConstructor.supertypes.mapNotNull { supertype ->
            (supertype.constructor.declarationDescriptor?.original as? ClassDescriptor)?.let {
                customizer.f(it)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout: CollapsingToolbarLayout = target as CollapsingToolbarLayout
        val newInsets: WindowInsetsCompat?
        if (collapsingToolbarLayout.fitsSystemWindows) {
            newInsets = insets
        } else {
            newInsets = null
        }
        // Layout is only requested when the stored insets actually change, so repeated identical
        // dispatches cost nothing.
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
            collapsingToolbarLayout.lastInsets = newInsets
            collapsingToolbarLayout.requestLayout()
        }
        // Insets are consumed whether or not the layout fits system windows, so child views never
        // receive them.
        return insets.consumeSystemWindowInsets()
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = target as ToolbarActionBar
        val callback: Window.Callback = actionBar.mWindowCallback
        // 108 is the support action bar feature id
        if (actionBar.mDecorToolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }
        // The menu opens only if the window callback agrees to prepare the panel.
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun visit(name: Name?, value: Any?) {
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
    }

    override fun visitArray(name: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {
        // Only the array argument named "b" is collected; every other array argument is skipped by
        // returning null. A null name fails here.
        if ("b" != name!!.asString()) return null
        return ArrayElementCollector(this, 2)
    }

    suspend fun fetchAddress(str1: String?, str2: String?): Serializable {
        val useCase = target as AddressRepository
        val info: LocationInfo? = useCase.getAddress(str1, str2, AddressRequestType.ITEMS_GET)
        if (info != null) {
            // The success value is a Pair of id and address while failure is a ResultFactory
            // value, so callers must check the runtime type.
            return Pair(info.id, info.address)
        }
        return ResultFactory.failure("Failed to get address")
    }

    suspend fun resolveAddress(str1: String?, str2: String?): Any? {
        val useCase = target as AddressRepository
        val info: LocationInfo? = useCase.getAddress(str1, str2, AddressRequestType.ITEMS_RESOLVE)
        if (info != null) {
            return ResolvedAddress(info.address)
        } else {
            return Outcomes.failure(Exception("Failed to get address"))
        }
    }

    suspend fun fetchCatalog(str1: String?, str2: String?): Result<Any?> {
        return (target as CatalogRepositoryImpl).fetchCatalog(str1, str2)
    }

    suspend fun getAddressesFromKeyword(str1: String, int: Int): Result<List<LocationInfo>> {
        val service = this.target as FindLocationServiceImpl
        return try {
            // The second argument caps how many results the geocoder may return.
            val addresses = Geocoder(service.context).getFromLocationName(str1, int)
            if (addresses != null) {
                Logger2.logDebug(
                    "FindLocationServiceImpl",
                    "getAddressesFromKeyword",
                    addresses.size.toString() + " addresses found."
                )
                Result.success(addresses.map { address ->
                    val latitude = address.latitude
                    val longitude = address.longitude
                    if (latitude != 0.0) {
                        longitude.compareTo(0.0)
                    }
                    // Missing country code and address line become empty strings so the record is
                    // always built; country name may stay null.
                    val countryCode = address.countryCode ?: ""
                    val latitudeText = latitude.toString()
                    val longitudeText = longitude.toString()
                    val addressLine = address.getAddressLine(0) ?: ""
                    // Every record in one lookup gets its own read of the clock, so timestamps may
                    // differ slightly across a batch.
                    val currentTimeMillis = System.currentTimeMillis()
                    val countryName = address.countryName
                    LocationInfo(currentTimeMillis, countryCode, latitudeText, longitudeText, addressLine, countryName)
                })
            } else {
                Logger2.logError(
                    "FindLocationServiceImpl",
                    "getAddressesFromKeyword",
                    "getFromLocationName() is null!"
                )
                Result.failure(Exception("getAddressesFromKeyword() is null!"))
            }
        } catch (ioException: IOException) {
            Logger2.logError(
                "FindLocationServiceImpl",
                "getAddressesFromKeyword",
                "Service is not available. " + ioException.message
            )
            Result.failure(ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            Logger2.logError(
                "FindLocationServiceImpl",
                "getAddressesFromKeyword",
                "Invalid address keyword = " + str1 + ", " + illegalArgumentException.message
            )
            Result.failure(illegalArgumentException)
        }
    }

    override fun onResult(result: Boolean) {
        val request = target as LoggingPermissionRequest
        val config = request.config as androidx.appcompat.widget.a
        // When permission is refused nothing is set up and any buffered events stay in the queue.
        if (result) {
            val context = request.context as Context
            val logger = EventLogger.getInstance(context, config)
            val sender = EventSender(context)
            // The sender must be installed before draining, because the drain loop reads it back
            // from the logger.
            logger.initialized = true
            logger.sender = sender
            val queue = (logger.buffer as EventBuffer).queue as LinkedBlockingQueue<LogEvent>
            if (!queue.isEmpty()) {
                for (event in queue) {
                    (logger.sender as EventSender).send(event)
                }
                // The queue is cleared only after every buffered event has been handed to the
                // sender, so a throwing send leaves all events queued.
                queue.clear()
            }
        }
    }

    fun notifyItemsChanged(p1: Int, p2: Int) {
        val differ = target as c_2
        val item: Any? = differ.a.get(p1)
        val item2: Any? = differ.b.get(p2)
        // A changed pair must have items on both sides; a null here is treated as an impossible
        // state.
        if (item == null || item2 == null) {
            throw AssertionError()
        }
        // Fails when the differ has no item callback
        differ.e.b.b as DiffUtil.ItemCallback<*>
    }

    fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val differ = target as c_2
        val oldItem: Any? = differ.a.get(oldItemPosition)
        val newItem: Any? = differ.b.get(newItemPosition)
        return if (oldItem != null && newItem != null) {
            (differ.e.b.b as DiffUtil.ItemCallback<Any>).areContentsTheSame(
                oldItem,
                newItem
            )
        } else {
            // Two nulls compare equal in content, while one null against a non-null item is a
            // change rather than an error.
            oldItem == null && newItem == null
        }
    }

    fun removeChildAt(index: Int) {
        val recyclerView: RecyclerView = this.target as RecyclerView
        val child: View? = recyclerView.getChildAt(index)
        if (child != null) {
            // The detach callback runs before removal so listeners still see the child attached to
            // the recycler view.
            recyclerView.dispatchChildDetached(child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    fun removeListener(value: androidx.recyclerview.widget.f) {
        (target as Engine).m(value)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        (target as CancellableContinuation<Any>).resumeWithException(t)
    }

    fun isActive(): Boolean {
        // A zero handle is taken to mean the engine is not active.
        return (target as Engine).a != 0L
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val continuation = target as CancellableContinuation<Any>
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body resumes with an error naming the service method,
            // since the declared result type is non-null.
            if (body == null) {
                // The Invocation tag is always attached by Retrofit to requests it creates, so the
                // non-null assertion holds for its own calls.
                val invocation = call.request().tag(Invocation::class)!!
                val service = invocation.service()
                val method = invocation.method()
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " + service.name + "." + method.name
                            + " was null but response body type was declared as non-null"
                    )
                )
                return
            }
            continuation.resume(body)
            return
        }
        // Non-2xx responses resume with HttpException, which keeps the response for the caller to
        // inspect.
        continuation.resumeWithException(HttpException(response))
    }

    override fun toString(): String {
        return when (this.type) {
            24 -> {
                val fragment = this.target as LazyJavaPackageFragment
                "$fragment: ${fragment.binaryClasses.keys}"
            }
            else -> super.toString()
        }
    }
}
