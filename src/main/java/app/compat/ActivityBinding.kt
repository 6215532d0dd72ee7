/*
 * Bundles many small roles in one class, with the integer kind picking the role and target holding
 * the object that role works on. Each constructor fixes kind and fills target. Each method casts
 * target to the type its role expects, so calling a method that belongs to another kind fails with
 * a ClassCastException. One group dispatches scroll-host calls to a NestedScrollView when kind is
 * 19 and to a RecyclerView otherwise. Other methods keep a Lottie network cache on disk, bump
 * per-table version counters in a state flow, or forward ContentInfo, menu, package and database
 * calls.
 */
package app.compat

import accessibility.ProviderBridge
import accessibility.ViewHolder
import app.analytics2.AnalyticsUtils
import android.content.ClipData
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.provider.Settings
import android.view.ContentInfo
import android.view.ViewGroupOverlay
import androidx.core.widget.NestedScrollView
import androidx.core.widget.t_2
import androidx.core.widget.u_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.V_2
import androidx.work.impl.WorkDatabase
import callback.CallbackSink
import calls.SessionCall
import collector.ValueCollector
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase
import com.samsung.android.sdk.find.internal.resource.geolocation.GeolocationResourceProviderImpl
import content.ContentBuilder
import content.ContentPayload
import contentcompat.ConnectionRequest
import contract.ComponentContract
import dao.ResourceDao
import app.history2.FindClientProvider
import launch.CoroutineDispatcher
import launch.CoroutineLauncher
import app.find.lostmode.LostModeProvider
import mapping.ListOwnerTypeMapping
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import navigation.NavArgs
import network.NetworkResponse
import provider.DaoProvider
import routing.NavExtras
import scrolling.ScrollTask
import state.FlowUtils
import state.MutableStateFlow
import storage.ContextStore
import tasks.CompletionListener
import tasks.PendingTask
import text.StringJoin
import timing.Throttle
import app.connection.PackageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Optional
import java.util.concurrent.CountDownLatch

class ActivityBinding : DaoProvider,
    CallbackSink,
    ComponentContract,
    CompletionListener,
    ContentBuilder,
    MenuCallback,
    u_2 {
    /**
     * Fixed at construction and read by every when in this class to choose the branch; the
     * constructors taking an explicit kind accept any value.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the role object, such as a view, builder, latch, context, string or flow, and each
     * method casts it to the type that role uses.
     */
    @JvmField
    var target: Any? = null

    /**
     * The marker only selects this overload, and target stays null until someone assigns it.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(args: NavArgs, extras: NavExtras) {
        kind = 13
        target = args
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    constructor(findClientProvider: FindClientProvider) {
        kind = 14
        target = findClientProvider
    }

    constructor(mapping: ListOwnerTypeMapping) {
        // The mapping entries are copied into a new HashMap and wrapped read-only, so later
        // changes to mapping.entries do not reach this instance.
        kind = 24
        target = Collections.unmodifiableMap(HashMap(mapping.entries))
    }

    constructor(context: Context) {
        kind = 23
        target = ContextStore(context, 0)
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 4
        target = workDatabase
    }

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        // Kind 27 gets a Throttle built with 500L, and every other kind gets a ProviderBridge that
        // receives this instance.
        when (kind) {
            27 -> target = Throttle(500L)
            else -> target = ProviderBridge(this)
        }
    }

    constructor(tableCount: Int) {
        kind = 15
        // Holds one counter per table, with indexes 0 to tableCount - 1, all starting at zero;
        // incrementTableVersions and collectVersions share this flow.
        target = FlowUtils.stateFlow(IntArray(tableCount))
    }

    constructor(data: ClipData, source: Int) {
        kind = 16
        target = ConnectionRequest.newBuilder(data, source)
    }

    private fun noOp() {}

    private fun noOpSecondary() {}

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        // The target must be a Context for kind groups that use package lookups, and a missing
        // package surfaces as NameNotFoundException.
        return (target as Context).packageManager.getApplicationInfo(packageName, flags)
    }

    fun findCachedFile(key: String): File? {
        // Looks for the finished, non-temp name in the order JSON, ZIP, GZIP, returns the first
        // file that exists, and returns null if none exists.
        val file = File(getCacheDirectory(), cacheFileName(key, BleScanListener.JSON, false))
        if (file.exists()) {
            return file
        }
        val zipFile = File(getCacheDirectory(), cacheFileName(key, BleScanListener.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getCacheDirectory(), cacheFileName(key, BleScanListener.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    fun incrementTableVersions(tableIds: Set<Int>) {
        // An empty set returns at once, and the flow is not touched.
        if (!tableIds.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val flow = target as MutableStateFlow<IntArray>
            var oldValue: IntArray
            var newValue: IntArray
            // Copy-on-write retry loop: it builds a fresh array from the current one and only
            // publishes it if the flow still holds that same array; otherwise it rereads and
            // rebuilds. For example, ids {1} turn [3, 5] into [3, 6], and ids past the array size
            // are ignored.
            do {
                oldValue = flow.value
                val size = oldValue.size
                newValue = IntArray(size)
                for (index in 0 until size) {
                    newValue[index] = if (tableIds.contains(index)) oldValue[index] + 1 else oldValue[index]
                }
            } while (!flow.compareAndSet(oldValue, newValue))
        }
    }

    suspend fun callWithSession(name: String): Any? {
        val session = (target as FindClientProvider).getFindClient().getClient().engine.session
        // Runs the SessionCall on the dispatcher taken from the session config, suspending until
        // that dispatcher finishes the call.
        return CoroutineLauncher.withDispatcher(
            session.config.dispatcher as CoroutineDispatcher,
            SessionCall(name, session, null, 4)
        )
    }

    fun isCallerInstantApp(): Boolean {
        val context = target as Context
        // When the call comes from this same process uid, the app's own instant-app status answers
        // the question.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AnalyticsUtils.isInstantApp(context)
        }
        // Another caller is identified through its uid's package name, and an unknown uid (null
        // name) is treated as not instant.
        val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
        if (nameForUid != null) {
            return context.packageManager.isInstantApp(nameForUid)
        }
        return false
    }

    fun getCacheDirectory(): File {
        // The Context comes from the b field of the target and roots the cache under its cacheDir.
        val context = (target as com.airbnb.lottie.d_2).b
        val file = File(context.cacheDir, "lottie_network_cache")
        // A plain file sitting at the directory path is deleted first so that mkdirs can create
        // the directory there.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun performAction(action: Int, argument: Int, arguments: Bundle?): Boolean {
        return false
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(key: String, stream: InputStream, cacheKey: BleScanListener): File {
        // Writes under the temp variant of the name, so findCachedFile, which only checks non-temp
        // names, does not see a half-written file.
        val fileName = cacheFileName(key, cacheKey, true)
        val file = File(getCacheDirectory(), fileName)
        // Copies in 1024-byte chunks until read returns -1, and the nested finally blocks close
        // the output and then the input even when reading or writing throws.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    override fun a(runnable: Runnable) {
        when (kind) {
            // Kind 19 uses the NestedScrollView target, and any other kind assumes a RecyclerView;
            // the same split holds for the scroll-host methods below.
            19 -> (target as NestedScrollView).removeCallbacks(runnable)
            else -> (target as RecyclerView).removeCallbacks(runnable)
        }
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        when (kind) {
            // Kind 18 hands the menu to the q method of its target.
            18 -> (target as androidx.appcompat.app.w_2).q(menu)
            else -> {
                // Closing a submenu first closes its root menu with false before the callback is
                // told.
                if (menu is SubMenuModel) {
                    menu.parent.root().close(false)
                }
                val callback = (target as com.google.android.material.navigation.i).e
                callback?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }

    override fun c() {
        when (kind) {
            // For a NestedScrollView, the work is posted as a ScrollTask instead of being done
            // inline.
            19 -> i(ScrollTask(this, 14))
            else -> {
                val recyclerView = target as RecyclerView
                var startPosition = recyclerView.L()
                val endPosition = recyclerView.N()
                // The list counts as at the top only when startPosition is 0 or less and
                // endPosition is 0 or more.
                val awayFromTop = !(startPosition <= 0 && endPosition >= 0)
                val startsBelowTop = startPosition > 0
                // When the start is not below the top, endPosition becomes the reference that the
                // jump position is compared with.
                if (!startsBelowTop) {
                    startPosition = endPosition
                }
                // The jump target is twice the current child count, for example 6 children give
                // position 12.
                var jumpPosition = Math.abs(recyclerView.childCount * 2)
                // When the list is already scrolled, the scroll state is set to 0, and the fling
                // runner's callbacks and scroller animation are stopped before a new scroll
                // starts.
                if (recyclerView.computeVerticalScrollOffset() != 0) {
                    recyclerView.setScrollState(0)
                    val flinger = recyclerView.v0
                    val flingView = flinger.g
                    flingView.removeCallbacks(flinger)
                    flinger.c.abortAnimation()
                    PackageUtils.updateView(flingView, 0.0f)
                    val layoutManager = recyclerView.n_3
                    if (layoutManager != null) {
                        val smoothScroller = layoutManager.e
                        smoothScroller?.k()
                    }
                }
                // With the remove_animations system setting at 1, the list jumps straight to
                // position 0 and no smooth scroll is posted.
                if (Settings.System.getInt(recyclerView.context.contentResolver, "remove_animations", 0) == 1) {
                    recyclerView.v0(0)
                } else {
                    val layoutManager = recyclerView.n_3
                    if (layoutManager is StaggeredGridLayoutManager) {
                        // A staggered grid clears its saved state fields and resets z and A to 0
                        // before t0 runs on it.
                        val state = layoutManager.F
                        if (state != null) {
                            state.d = null
                            state.c = 0
                            state.a = -1
                            state.b = -1
                        }
                        layoutManager.z = 0
                        layoutManager.A = 0
                        val attachedView = layoutManager.b
                        attachedView?.y0()
                        layoutManager.t0()
                    } else {
                        // Jump close to the top first when far away, then finish with a smooth scroll.
                        if (awayFromTop && (startsBelowTop && jumpPosition > 0 && jumpPosition < startPosition ||
                                    !startsBelowTop && jumpPosition > 0 && jumpPosition > startPosition)
                        ) {
                            if (layoutManager is LinearLayoutManager) {
                                if (layoutManager is GridLayoutManager) {
                                    // In a grid, the jump is raised to at least the span count;
                                    // with 3 spans and 1 child, jump 2 becomes 3.
                                    val spanCount = layoutManager.G
                                    if (jumpPosition < spanCount) {
                                        jumpPosition = spanCount
                                    }
                                }
                                layoutManager.i1(jumpPosition, 0)
                            } else {
                                recyclerView.v0(jumpPosition)
                            }
                        }
                        recyclerView.post(V_2(recyclerView, 0))
                    }
                }
            }
        }
    }

    override fun d() {}

    override fun e() {
        when (kind) {
            19 -> (target as NestedScrollView).playSoundEffect(0)
            else -> (target as RecyclerView).playSoundEffect(0)
        }
    }

    override fun f(): Int {
        return when (kind) {
            19 -> (target as NestedScrollView).width
            else -> (target as RecyclerView).width
        }
    }

    override fun findOptional(locationOnServer: Any?): Any? {
        val response = locationOnServer as NetworkResponse
        // Wraps the delegate's result in an Optional, so a null answer becomes an empty Optional
        // rather than null.
        return Optional.ofNullable((target as CallbackSink).findOptional(response))
    }

    override fun getContext(): Context {
        return when (kind) {
            // Kind 19 reads the NestedScrollView's mContext field, and other kinds read the
            // RecyclerView's L0 field.
            19 -> (target as NestedScrollView).mContext
            else -> (target as RecyclerView).L0
        }
    }

    override fun getHeight(): Int {
        return when (kind) {
            19 -> (target as NestedScrollView).height
            else -> (target as RecyclerView).height
        }
    }

    override fun setLinkUri(uri: Uri?) {
        // This and the other ContentInfo setters only work when target is the ContentInfo.Builder,
        // the kind 16 object made from ClipData.
        ConnectionRequest.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun i(runnable: Runnable) {
        when (kind) {
            19 -> (target as NestedScrollView).post(runnable)
            else -> (target as RecyclerView).post(runnable)
        }
    }

    override fun j() {
        when (kind) {
            19 -> {
                val scrollView = target as NestedScrollView
                // Feeds a fixed velocity of 10000 into the top edge glow, and invalidate makes the
                // effect draw.
                scrollView.mEdgeGlowTop.onAbsorb(10000)
                scrollView.invalidate()
            }
            else -> {
                val recyclerView = target as RecyclerView
                recyclerView.E()
                recyclerView.Q.onAbsorb(10000)
                recyclerView.invalidate()
            }
        }
    }

    override fun setFlags(flags: Int) {
        ConnectionRequest.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun l(): ViewGroupOverlay {
        return when (kind) {
            19 -> (target as NestedScrollView).overlay
            else -> (target as RecyclerView).overlay
        }
    }

    override fun m(): Int {
        return when (kind) {
            19 -> (target as NestedScrollView).paddingRight
            else -> (target as RecyclerView).paddingRight
        }
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        when (kind) {
            18 -> {
                // Kind 18 reports the menu as opened with feature id 108 to the window callback
                // when one exists, and returns true whether or not a callback exists.
                val callback = (target as androidx.appcompat.app.w_2).l.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                var opened = false
                // A null menu or a missing callback leaves opened false.
                if (menu != null) {
                    val callback = (target as com.google.android.material.navigation.i).e
                    if (callback != null && callback.onOpenSubMenu(menu)) {
                        opened = true
                    }
                }
                return opened
            }
        }
    }

    override fun o(): Boolean {
        return when (kind) {
            // Kind 19 maps o and p to canScrollUp and canScrollDown; RecyclerView kinds call o and
            // n on the view.
            19 -> (target as NestedScrollView).canScrollUp()
            else -> (target as RecyclerView).o()
        }
    }

    override fun p(): Boolean {
        return when (kind) {
            19 -> (target as NestedScrollView).canScrollDown()
            else -> (target as RecyclerView).n()
        }
    }

    override fun onComplete(task: PendingTask) {
        (target as CountDownLatch).countDown()
    }

    override fun r(runnable: t_2, delayMillis: Long) {
        when (kind) {
            19 -> (target as NestedScrollView).postDelayed(runnable, delayMillis)
            else -> (target as RecyclerView).postDelayed(runnable, delayMillis)
        }
    }

    override fun s(): Int {
        return when (kind) {
            19 -> (target as NestedScrollView).paddingLeft
            else -> (target as RecyclerView).paddingLeft
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ConnectionRequest.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun getDatabase(): ResourceDao {
        when (kind) {
            // Kind 2 opens the lost mode DAO, and every other kind opens the geolocation DAO, both
            // from the FindRoomDatabase instance for the target's context.
            2 -> {
                val context = (target as LostModeProvider).context
                return FindRoomDatabase.getInstance(context).lostModeDao()
            }
            else -> {
                val context = (target as GeolocationResourceProviderImpl).context
                return FindRoomDatabase.getInstance(context).geolocationDao()
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 8 stores a String in target and returns it as the text form, and other kinds
            // fall back to the default text.
            8 -> target as String
            else -> super.toString()
        }
    }

    override fun u(location: IntArray) {
        when (kind) {
            19 -> (target as NestedScrollView).getLocationInWindow(location)
            else -> (target as RecyclerView).getLocationInWindow(location)
        }
    }

    override fun v(): Int {
        return when (kind) {
            19 -> (target as NestedScrollView).scrollY
            else -> (target as RecyclerView).scrollY
        }
    }

    /**
     * Collecting a state flow never completes normally, so this only ends by cancellation or an
     * exception, which is why it returns Nothing.
     */
    suspend fun collectVersions(collector: ValueCollector<IntArray>): Nothing {
        @Suppress("UNCHECKED_CAST")
        val flow = target as MutableStateFlow<IntArray>
        flow.collect(collector)
    }

    fun findLayoutInfo(position: Int): ViewHolder? {
        return null
    }

    fun findFocusInfo(focus: Int): ViewHolder? {
        return null
    }

    companion object {
        @JvmStatic
        fun cacheFileName(key: String, cacheKey: BleScanListener, isTemp: Boolean): String {
            // The temp variant puts ".temp" before the extension, which keeps temp and finished
            // names apart for the same key.
            var suffix = cacheKey.extension
            if (isTemp) {
                suffix = ".temp" + suffix
            }
            // Removes every run of non-word characters, so "a/b-c" becomes "abc".
            var name = key.replace(Regex("\\W+"), "")
            // Leaves room for the suffix within 242 characters; a 5-character suffix allows names
            // of up to 237 characters.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                // When MD5 is unavailable, the long name is cut to maxLength instead of hashed.
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return StringJoin.concat("lottie_cache_", name, suffix)
                }
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                // Each of MD5's 16 bytes is written as two lowercase hex digits, so an over-long
                // name becomes 32 characters.
                for (index in bytes.indices) {
                    builder.append(String.format("%02x", bytes[index]))
                }
                name = builder.toString()
            }
            return StringJoin.concat("lottie_cache_", name, suffix)
        }
    }
}
