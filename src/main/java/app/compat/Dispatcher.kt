/*
 * Routes many callback, visitor, reader and factory interfaces to the object held in target, so
 * one class can stand in for many small adapters. Each constructor sets kind and target together.
 * Each method casts target to the one type it needs, so calling a method that does not match the
 * stored target fails with a cast error. Only the window-insets, scroll-metric and toString
 * methods read kind to pick a branch; every other method ignores it. The larger paths build a
 * notification landing intent, parse and cache a downloaded animation, read unsigned values from a
 * ByteBuffer and retry a reverse-geocode lookup.
 */
package app.compat

import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.v_2
import androidx.appcompat.app.w_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.K0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.f0_2
import androidx.recyclerview.widget.g0
import animlog.AnimationLog
import apicompat.ApiFailure
import applog.AppLogger
import callback.ReadySink
import channel.ChannelSource
import com.airbnb.lottie.A_2
import com.airbnb.lottie.m_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase
import coordinator.CoordinatorParams
import app.notification2.LandingHelper
import app.notification2.LandingLink
import factory.ResultFactory
import finddao.FindDao
import app.history2.FindClientProvider
import findprovider.DatabaseProvider
import findsdk.FindSdkContext
import geo.GeoPoint
import geocheck.GeoPointChecks
import geocoding.ReverseGeocoder
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import http.ResponseFuture
import app.find.support.EndOfStreamException
import imageheader.HeaderReader
import insetlayout.InsetsAwareLayout
import item.ItemRepository
import app.item.ItemRepositoryImpl
import itemflow.FilteredItemFlow
import kotlinx.coroutines.delay
import lottienet.NetworkFetcher
import menu.MenuCallback
import menu.MenuPresenterCallback
import menu.MenuTree
import pair.ValuePair
import paired.PairedResult
import primary.PrimaryPart
import profile.ProfileDiagnostics
import profile.ReadyCallback
import pushdirect.DirectRunner
import pusherror.LandingException
import pusherror.RunTypeException
import pushlog.PushLog
import pushnotification.NotificationRunner
import pushprefs.PushPreferences
import reflectdesc.DeclVisitor
import reflectdesc.FunctionDecl
import reflectdescimpl.ClassDecl
import reflectdescimpl.ConstructorDecl
import reflectdescimpl.GetterDecl
import reflectdescimpl.PackageFragmentDecl
import reflectdescimpl.PackageViewDecl
import reflectdescimpl.PropertyDecl
import reflectdescimpl.ReceiverParameterDecl
import reflectdescimpl.SetterDecl
import reflectdescimpl.TypeAliasDecl
import reflectdescimpl.TypeParameterDecl
import reflectdescimpl.ValueParameterDecl
import reflectimpl.CallableContainer
import reflectimpl.ReflectedFunction
import reflectimpl.ReflectedMutableProperty0
import reflectimpl.ReflectedMutableProperty1
import reflectimpl.ReflectedMutableProperty2
import reflectimpl.ReflectedProperty0
import reflectimpl.ReflectedProperty1
import reflectimpl.ReflectedProperty2
import reflectimpl.ReflectionInternalError
import reflectmodule.ModuleDecl
import scroll.ScrollMetrics
import secondary.SecondaryPart
import tasks.FailureListener
import textutil.TextJoin
import viewcompat.ContentInfoHolder
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

public class Dispatcher : DatabaseProvider, FailureListener, DeclVisitor<Any?, Any?>, ProfileDiagnostics,
    ResponseCallback, InsetsListener, ResultFactory, ContentInfoHolder, ChannelSource, MenuPresenterCallback,
    ScrollMetrics, K0_2, ReadyCallback, MenuCallback, HeaderReader {

    /**
     * Chooses a branch in the few methods that test it: 7 selects the CoordinatorLayout insets
     * path, 18 the NestedScrollView scroll path and 15 the ContentInfo text in toString. Any other
     * value takes the default branch of those methods.
     */
    @JvmField
    val kind: Int

    /**
     * The wrapped object. It is mutable and is never type-checked before a cast, so whoever sets
     * it must pair it with a kind and with the methods that expect its type.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        // The caller chooses kind here. No typed constructor sets 7 or 18, so those branches are
        // reachable only through this constructor.
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12 wraps the client provider. No method shown here branches on that value.
     */
    constructor(findClientProvider: FindClientProvider) {
        this.kind = 12
        this.target = findClientProvider
    }

    /**
     * Kind 14 wraps the repository, which requestSession later casts to ItemRepositoryImpl. That
     * cast fails for any other ItemRepository.
     */
    constructor(itemRepository: ItemRepository) {
        this.kind = 14
        this.target = itemRepository
    }

    /**
     * Only the cache becomes target; parseAnimation later casts target back to NetworkCache to
     * write and rename cache files.
     */
    constructor(cache: NetworkCache, fetcher: NetworkFetcher) {
        this.kind = 0
        this.target = cache
    }

    @Throws(RunTypeException::class)
    constructor(runType: Int) {
        // Kind is set before the runner is chosen, so it is already assigned on the failing path.
        this.kind = 25
        // 1 gives a NotificationRunner and 2 gives a DirectRunner. Any other value is logged and
        // construction is aborted with RunTypeException, so no instance with an unset target
        // escapes.
        when (runType) {
            1 -> this.target = NotificationRunner()
            2 -> this.target = DirectRunner()
            else -> {
                PushLog.logError(
                    "d",
                    "invalid runtype : ".plus(
                        if (runType != 1) (if (runType != 2) "null" else "RUN_DIRECT") else "RUN_VIA_NOTIFICATION"
                    )
                )
                throw RunTypeException()
            }
        }
    }

    constructor() {
        // Target stays null, so any method here that casts target to a non-null type throws on
        // this instance.
        this.kind = 26
        this.target = null
    }

    /**
     * Kind 15 makes toString print the wrapped ContentInfo. The getters below read straight from
     * the same object.
     */
    constructor(info: ContentInfo) {
        this.kind = 15
        this.target = info
    }

    constructor(buffer: ByteBuffer) {
        this.kind = 28
        this.target = buffer
        // Sets big-endian order for any multi-byte get on the shared buffer. readUInt16 below
        // builds its value from single bytes in the same high-then-low order, so it does not
        // depend on this setting.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        // Opens a new FileInputStream on the File held in target on every call. The caller owns
        // the returned channel and must close it.
        return FileInputStream(target as File).channel
    }

    /**
     * Module, package, class, type-alias, type-parameter, receiver and value-parameter nodes all
     * yield null. Only function-like nodes and properties produce reflected objects.
     */
    override fun visitModule(descriptor: ModuleDecl, data: Any?): Any? {
        return null
    }

    /**
     * Getters, setters and constructors are all routed through visitFunction, so each becomes a
     * ReflectedFunction over the same container.
     */
    override fun visitGetter(descriptor: GetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun D(): Int {
        val layoutManager = target as f0_2
        return layoutManager.n - layoutManager.J()
    }

    override fun onMenuClosed(menu: MenuTree) {
    }

    @Throws(EndOfStreamException::class)
    override fun readUInt8(): Short {
        // The remaining count is checked first, so an empty buffer throws EndOfStreamException
        // without moving its position.
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfStreamException()
        }
        // Masking with 0xff maps the signed byte to 0..255: byte -1 becomes 255 and -128 becomes
        // 128.
        return (buffer.get().toInt() and 0xff).toShort()
    }

    override fun visitProperty(descriptor: PropertyDecl, data: Any?): Any? {
        val container = target as CallableContainer
        // Counts the property's receivers, from 0 to 2. A top-level property has none, a member or
        // extension property has one, and an extension declared inside a class has both.
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) +
                (if (descriptor.extensionReceiver != null) 1 else 0)
        // Mutability and receiver count together pick one of six wrappers. A var with two
        // receivers becomes ReflectedMutableProperty2; a top-level val becomes ReflectedProperty0.
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return ReflectedMutableProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedMutableProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedMutableProperty2(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return ReflectedProperty0(container, descriptor)
            }
            if (receiverCount == 1) {
                return ReflectedProperty1(container, descriptor)
            }
            if (receiverCount == 2) {
                return ReflectedProperty2(container, descriptor)
            }
        }
        throw ReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * Reads straight through to the wrapped platform ContentInfo. getSource2, getClip2 and
     * getContentInfo do the same, so the holder keeps no state of its own.
     */
    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Completes the waiting future with the response. onCallFailure completes the same future
     * exceptionally, so whichever callback the HTTP layer invokes decides the future's outcome.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (target as ResponseFuture).complete(response)
    }

    override fun read(byteCount: Int, buffer: ByteArray): Int {
        val byteBuffer = target as ByteBuffer
        // Copies at most byteCount bytes into the start of buffer. With 5 bytes left and byteCount
        // 8, it copies 5 and returns 5; the next call returns -1.
        val toRead = minOf(byteCount, byteBuffer.remaining())
        // -1 marks end of data. It is also returned when byteCount is 0, even if bytes remain.
        if (toRead == 0) {
            return -1
        }
        byteBuffer.get(buffer, 0, toRead)
        return toRead
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDecl, data: Any?): Any? {
        return null
    }

    override fun visitConstructor(descriptor: ConstructorDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun N(index: Int): View? {
        return (target as f0_2).u(index)
    }

    override fun O(view: View): Int {
        // The view's layout params must be a g0, or the cast throws. The result is f0_2.D(view)
        // plus the right margin.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as g0
        return f0_2.D(view) + layoutParams.rightMargin
    }

    override fun onFailure(e: Exception) {
        // Only ApiFailure errors whose connection result has b equal to 24 are acted on. Every
        // other exception is ignored without logging.
        if (e is ApiFailure) {
            val connectionResult = e.status.connectionResult
            if (connectionResult != null && connectionResult.b == 24) {
                (target as com.google.android.gms.net.b_2).b.set(SystemClock.elapsedRealtime())
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        // Kind 7 updates a CoordinatorLayout; any other kind treats target as an
        // InsetsAwareLayout.
        return when (kind) {
            7 -> {
                val impl = insets.impl
                val layout = target as CoordinatorLayout
                // Skips all work when equal insets arrive again, so a repeated dispatch does not
                // request another layout.
                if (!Objects.equals(layout.q, insets)) {
                    layout.q = insets
                    // Only the top system inset decides whether a status-bar background is drawn.
                    // A top inset of 48 sets r to true; 0 clears it.
                    val drawStatusBarBackground = insets.systemInsetTop() > 0
                    layout.r = drawStatusBarBackground
                    // The layout opts out of drawing only when it has no status-bar background to
                    // paint and no background of its own.
                    layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as CoordinatorParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    // Runs once per change, after q and r are updated, so the next layout pass
                    // sees the new values.
                    layout.requestLayout()
                }
                // The insets are returned unchanged, so dispatch to children continues.
                insets
            }
            else -> {
                val layout = target as InsetsAwareLayout
                // Only the left, right and bottom insets are copied; the top inset is not applied
                // on this path.
                layout.leftInset = insets.systemInsetLeft()
                layout.rightInset = insets.systemInsetRight()
                layout.bottomInset = insets.systemInsetBottom()
                // Must run after all three fields are set, so the padding is computed from the new
                // values together.
                layout.updatePadding()
                insets
            }
        }
    }

    override fun computeVerticalScrollOffset(): Int {
        return when (this.kind) {
            // Kind 18 reads from a NestedScrollView; any other kind treats target as a
            // RecyclerView. computeVerticalScrollRange and computeVerticalScrollExtent use the
            // same rule.
            18 -> (target as NestedScrollView).computeVerticalScrollOffset()
            else -> (target as RecyclerView).computeVerticalScrollOffset()
        }
    }

    @Throws(IOException::class)
    fun parseAnimation(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): A_2 {
        // Picks a format from the content type or URL and parses the stream. When a cache key is
        // given, it writes the stream to a cache file first and parses from that file.
        val _target = (target as NetworkCache)

        val compositionResult: A_2

        // A missing content type counts as JSON, so such a response reaches the final branch
        // unless its URL ends in .lottie or .tgs.
        val contentTypeOrDefault: String = contentType ?: "application/json"

        val fileExtension: FileExtension
        if (contentTypeOrDefault.contains("application/zip")
            || contentTypeOrDefault.contains("application/x-zip")
            || contentTypeOrDefault.contains("application/x-zip-compressed")
            || url.split("?")[0].endsWith(".lottie")
        ) {
            AnimationLog.debug()
            fileExtension = FileExtension.ZIP
            if (cacheKey != null) {
                val cacheFile: File =
                    _target.writeCacheFile(url, inputStream, fileExtension)
                // With a cache key, the composition is read from the written cache file and url is
                // passed along. Without a key, the raw stream is read and null is passed instead.
                compositionResult = m_2.g(
                    context,
                    ZipInputStream(FileInputStream(cacheFile)),
                    url
                )
            } else {
                compositionResult = m_2.g(
                    context,
                    ZipInputStream(inputStream),
                    null
                )
            }
        } else if (contentTypeOrDefault.contains("application/gzip") || contentTypeOrDefault.contains(
                "application/x-gzip"
            ) || url.split("?")[0].endsWith(".tgs")
        ) {
            // Reached only after the zip tests fail. A content type naming gzip or a path ending
            // in .tgs selects this branch.
            AnimationLog.debug()
            fileExtension = FileExtension.GZIP
            if (cacheKey != null) {
                val cacheFile: File =
                    _target.writeCacheFile(url, inputStream, fileExtension)
                compositionResult = m_2.d(
                    GZIPInputStream(FileInputStream(cacheFile)),
                    url
                )
            } else {
                compositionResult =
                    m_2.d(GZIPInputStream(inputStream), null)
            }
        } else {
            AnimationLog.debug()
            // Every other content type, including unknown ones, is parsed as plain JSON.
            fileExtension = FileExtension.JSON
            if (cacheKey != null) {
                val cacheFile: File = _target.writeCacheFile(url, inputStream, fileExtension)
                compositionResult =
                    m_2.d(FileInputStream(cacheFile.absolutePath), url)
            } else {
                compositionResult = m_2.d(inputStream, null)
            }
        }

        // The temporary cache file is renamed only when a cache key was given and the result's a
        // is non-null; otherwise the file keeps its temporary name.
        if (cacheKey != null && compositionResult.a != null) {
            val tempFileName: String = NetworkCache.cacheFileName(url, fileExtension, true)
            val tempCacheFile: File = File(_target.getNetworkCacheDir(), tempFileName)
            val oldName: String = tempCacheFile.absolutePath
            // String.replace removes every ".temp" in the whole absolute path, not only a trailing
            // one, to form the final path.
            val authoritativeCacheFilePath: String = oldName.replace(".temp", "")
            val authoritativeCacheFile: File = File(authoritativeCacheFilePath)
            val renamed: Boolean = tempCacheFile.renameTo(authoritativeCacheFile)
            authoritativeCacheFile.toString()
            AnimationLog.debug()
            // A failed rename is only logged; the parsed result is returned either way.
            if (!renamed) {
                AnimationLog.warning("Unable to rename cache file " + tempCacheFile.absolutePath + " to " + authoritativeCacheFile.absolutePath + ".")
            }
        }

        return compositionResult
    }

    @Throws(LandingException::class)
    fun getLandingIntent(
        context: Context,
        appId: String?,
        notificationId: Int,
        link: LandingLink?,
        isDirectApp: Boolean,
        isProcessControl: Boolean,
        addSmpPk: Boolean
    ): Intent? {
        // Builds a launch intent for a link of type "app", "url" or "intent". It logs and returns
        // null whenever the link cannot be launched, and for any other type.
        val _target = (target as LandingHelper)
        if (link == null) {
            PushLog.logErrorWithId(
                "d",
                appId,
                "fail to get landing intent. link is null"
            )
            return null
        }
        // An "app" link opens the launch activity of the named package. It yields null when the
        // package name is empty or the package has no launch intent.
        if ("app" == link.type) {
            if (TextUtils.isEmpty(link.packageName)) {
                PushLog.logWarningWithId(
                    "d",
                    appId,
                    "fail to get landing intent(type:app). pkg null"
                )
                return null
            }
            val pm: PackageManager = context.packageManager
            val landingIntent: Intent? = pm.getLaunchIntentForPackage(link.packageName)
            if (landingIntent == null) {
                PushLog.logWarningWithId(
                    "d",
                    appId,
                    "fail to get landing intent(type:app) : " + link.packageName
                )
                return null
            }
            // Default flags are added before process control is applied, and both happen before
            // the referrer and key extras are attached.
            _target.addDefaultFlags(landingIntent)
            _target
                .applyProcessControl(
                    context,
                    appId,
                    landingIntent,
                    link.type,
                    isProcessControl
                )
            val referrer: String? = link.referrer
            if (!TextUtils.isEmpty(referrer)) {
                PushLog.logDebug("d", "append referrer to extra")
                landingIntent.putExtra("smpReferrer", referrer)
            }
            var pk: String? = null
            // The key is computed only when addSmpPk is set, and attached only when non-empty. An
            // empty token hash key or appId therefore leaves the extra off.
            if (addSmpPk) {
                pk = computeSmpPublicKey(context, appId)
            }
            if (!TextUtils.isEmpty(pk)) {
                PushLog.logDebug("d", "put smpPK to extra")
                landingIntent.putExtra("smpPK", pk)
            }
            PushLog.logInfoWithId(
                "d",
                appId,
                "landing intent : app"
            )
            return landingIntent
        }
        if ("url" == link.type) {
            if (TextUtils.isEmpty(link.url)) {
                PushLog.logWarningWithId(
                    "d",
                    appId,
                    "fail to get landing intent(type:url). url null"
                )
                return null
            }
            val linkUrl: String = link.url
            var intentOriginal: Intent? =
                Intent("android.intent.action.VIEW")
            _target.addDefaultFlags(intentOriginal)
            var shouldExit: Boolean = false
            if (linkUrl.startsWith("smpcontent://")) {
                val uri = Uri.parse(
                    linkUrl.replaceFirst(
                        "smpcontent://",
                        "content://"
                    )
                ).buildUpon().build()
                val authorityStr: String? = uri.authority
                if (TextUtils.isEmpty(authorityStr)) {
                    PushLog.logError("w", "fail to check permission. authority is empty")
                } else {
                    // The owning package is the authority with ".smpProvider" removed;
                    // "a.b.smpProvider" gives "a.b".
                    val packageName: String =
                        authorityStr!!.replace(".smpProvider", "")
                    // A provider in this same app is accepted without further checks. Another
                    // app's provider is accepted only when it resolves and its readPermission
                    // equals the landing-provider permission string.
                    if (context.packageName == packageName) {
                        shouldExit = true
                    } else {
                        val info: ProviderInfo? =
                            context.packageManager.resolveContentProvider(
                                authorityStr,
                                0
                            )
                        if (info == null) {
                            PushLog.logError(
                                "w",
                                "fail to check permission. ProviderInfo is null"
                            )
                        } else {
                            shouldExit =
                                ("com.sec.spp.push.permission.SMP_LANDING_PROVIDER" == info.readPermission)
                        }
                    }
                }
                var getDataUri: String? = null
                if (!shouldExit) {
                    PushLog.logError(
                        "w",
                        "fail to getUriData. provider does not have permission."
                    )
                } else {
                    // Only the first row's "uri" column is read. A null cursor, an empty result or
                    // an exception leaves getDataUri null. The finally block closes the cursor on
                    // every path.
                    var cursor: Cursor? = null
                    try {
                        cursor = context.contentResolver.query(
                            uri, null, null, null, null
                        )
                        if (cursor == null || !cursor.moveToFirst()) {
                            PushLog.logError("w", "cursor is null")
                        } else {
                            getDataUri =
                                cursor.getString(cursor.getColumnIndex("uri"))
                            PushLog.logInfo("w", "landingUri: $getDataUri")
                        }
                    } catch (e: Exception) {
                        PushLog.logError(
                            "w",
                            "getData exception. " + e.toString()
                        )
                    } finally {
                        cursor?.close()
                    }
                }
                // Without a fetched URI the intent is dropped, which makes the method return null
                // at the check below.
                if (getDataUri == null) {
                    intentOriginal = null
                } else {
                    intentOriginal.setData(Uri.parse(getDataUri))
                }
            } else {
                // For other schemes, the referrer and, when enabled and non-empty, the key are
                // added as query parameters rather than as extras.
                var uri: Uri = buildReferrerUri(linkUrl, link)
                var pk: String? = null
                if (addSmpPk) {
                    pk = computeSmpPublicKey(context, appId)
                }
                if (!TextUtils.isEmpty(pk)) {
                    val uriBuilder: Uri.Builder = uri.buildUpon()
                    uriBuilder.appendQueryParameter("smpPK", pk)
                    uri = uriBuilder.build()
                }
                intentOriginal.setData(uri)
                // http, https and content links are used as built. Only custom schemes get the
                // launchability check and process control.
                if (isNotWebUrl(linkUrl)) {
                    // Launchability is checked only when isDirectApp is set. Otherwise a
                    // custom-scheme intent is kept even if no activity would handle it.
                    if (isDirectApp
                        && context.packageManager.queryIntentActivities(
                            intentOriginal, 0
                        ).isEmpty()
                    ) {
                        PushLog.logWarningWithId(
                            "d",
                            appId,
                            "fail to get landing intent(type:url). $linkUrl is not launchable"
                        )
                        intentOriginal = null
                    } else {
                        _target
                            .applyProcessControl(
                                context,
                                appId,
                                intentOriginal,
                                link.type,
                                isProcessControl
                            )
                    }
                }
            }
            if (intentOriginal == null) {
                PushLog.logWarning(
                    "d",
                    "fail to get landing intent(type:url). it is not able to launch"
                )
                return null
            }
            // The helper may wrap the original intent in a redirect intent. When it returns null,
            // the original is used as is.
            var lastIntent: Intent? =
                _target.createRedirectIntent(
                    context,
                    appId,
                    notificationId,
                    link,
                    intentOriginal,
                    addSmpPk
                )
            if (lastIntent == null) {
                PushLog.logInfoWithId(
                    "d",
                    appId,
                    "landing intent : url (original)"
                )
                lastIntent = intentOriginal
            } else {
                PushLog.logInfoWithId(
                    "d",
                    appId,
                    "landing intent : url (redirect)"
                )
            }
            PushLog.logDebugWithId(
                "d",
                appId,
                "landing uri : " + lastIntent.dataString
            )
            return lastIntent
        }
        // An "intent" link needs a package name and componentState 1. Any other componentState is
        // logged as an invalid component.
        if ("intent" == link.type) {
            if (TextUtils.isEmpty(link.packageName)) {
                PushLog.logWarningWithId(
                    "d",
                    appId,
                    "fail to get landing intent(type:intent). pkg null"
                )
            } else if (link.componentState == 1) {
                val landingIntent = Intent()
                landingIntent.setPackage(link.packageName)
                if (!TextUtils.isEmpty(link.dataUri)) {
                    landingIntent.data = Uri.parse(link.dataUri)
                    // A data URI sets the action to VIEW, but a non-empty link.action is applied
                    // afterwards and replaces it.
                    landingIntent.action = "android.intent.action.VIEW"
                }
                if (!TextUtils.isEmpty(link.action)) {
                    landingIntent.action = link.action
                }
                if (!TextUtils.isEmpty(link.className)) {
                    // A class name makes the intent explicit. Without one, the intent is matched
                    // only by package, action and data.
                    landingIntent.component = ComponentName(
                        link.packageName,
                        link.className
                    )
                }
                val extras = link.extras
                if (extras != null && !extras.isEmpty) {
                    landingIntent.putExtras(extras)
                }
                _target.addDefaultFlags(landingIntent)
                // Launchability is checked after flags are set, and before process control and
                // extras, so an unlaunchable intent is dropped early.
                if (isDirectApp
                    && context.packageManager.queryIntentActivities(landingIntent, 0).isEmpty()
                ) {
                    PushLog.logWarningWithId(
                        "d",
                        appId,
                        "fail to get landing intent(type:intent). " + link.packageName + " is not launchable"
                    )
                    return null
                }
                PushLog.logInfoWithId(
                    "d",
                    appId,
                    "landing intent : intent"
                )
                _target
                    .applyProcessControl(
                        context,
                        appId,
                        landingIntent,
                        link.type,
                        isProcessControl
                    )
                val referrer: String? = link.referrer
                if (!TextUtils.isEmpty(referrer)) {
                    PushLog.logDebug("d", "append referrer to extra")
                    landingIntent.putExtra("smpReferrer", referrer)
                }
                var pk: String? = null
                if (addSmpPk) {
                    pk = computeSmpPublicKey(context, appId)
                }
                if (!TextUtils.isEmpty(pk)) {
                    PushLog.logDebug("d", "put smpPK to extra")
                    landingIntent.putExtra("smpPK", pk)
                }
                return landingIntent
            } else {
                PushLog.logWarningWithId(
                    "d",
                    appId,
                    "fail to get landing intent(type:intent). invalid component"
                )
            }
        } else {
            PushLog.logErrorWithId(
                "d",
                appId,
                "fail to get landing intent. invalid type : " + link.type
            )
        }
        return null
    }

    suspend fun requestSession(id: String): FilteredItemFlow {
        // Only wraps the repository's flow with the id and 1; nothing is collected here.
        val items = (target as ItemRepositoryImpl).itemsFlow()
        return FilteredItemFlow(items, id, 1)
    }

    suspend fun checkWashingtonState(point: GeoPoint): Result<Boolean> {
        // Unset coordinates short-circuit to success(false) without any lookup.
        if (GeoPointChecks.isUnset(point.latitude, point.longitude)) {
            return Result.success(false)
        }
        // Up to three lookups, backing off exponentially between failed attempts.
        var attempt = 0
        while (attempt < 3) {
            val result = (target as ReverseGeocoder).resolve(point)
            if (result.isSuccess) {
                val address = result.getOrThrow()
                // True needs an exact "US" country code and the exact state "Washington". Any
                // other successful address gives false and ends the retries.
                return Result.success(address.countryCode == "US" && address.state == "Washington")
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                AppLogger.log("IsInWashingtonStateUseCase", "isInWashingtonState", error.toString())
            }
            // The wait is 2^attempt × 1500 ms: 1500 ms after the first failure and 3000 ms after
            // the second. No wait follows the third, so total backoff is at most 4.5 seconds.
            if (attempt < 2) {
                delay((Math.pow(2.0, attempt.toDouble()) * 1500.0f).toLong())
            }
            attempt++
        }
        // After three failed lookups the caller gets a failure with "No address"; the individual
        // errors were only logged.
        AppLogger.log("IsInWashingtonStateUseCase", "isInWashingtonState", "3 failed")
        return Result.failure(Exception("No address"))
    }

    override fun isLinearLayout(): Boolean {
        // Kind 18 always gives false. Otherwise n_3 must be a LinearLayoutManager, including
        // subclasses such as GridLayoutManager, or a StaggeredGridLayoutManager.
        return this.kind != 18 && (target as RecyclerView).n_3.let {
            it is LinearLayoutManager ||
                    it is StaggeredGridLayoutManager
        }
    }

    override fun onMenuChanged(menu: MenuTree, allMenusAreClosing: Boolean) {
        val delegate = target as w_2
        val root = menu.getRoot()
        // For a submenu the search uses its root menu, because panels are matched by h against the
        // root. A null panel list counts as empty, so nothing happens.
        val isSubMenu = root !== menu
        val current = if (isSubMenu) root else menu
        val panels = delegate.X
        val panelCount = panels?.size ?: 0
        var panel: v_2? = null
        var i = 0
        while (i < panelCount) {
            val candidate = panels!![i]
            if (candidate != null && candidate.h === current) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            // Submenu changes call p with the root and then r with true, whatever
            // allMenusAreClosing says. Only root menus pass that flag through.
            if (isSubMenu) {
                delegate.p(panel.a, panel, root)
                delegate.r(panel, true)
                return
            }
            delegate.r(panel, allMenusAreClosing)
        }
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun onCallFailure(call: HttpCall, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    override fun visitPackageView(descriptor: PackageViewDecl, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasDecl, data: Any?): Any? {
        return null
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun visitFunction(descriptor: FunctionDecl, data: Any?): Any? {
        // Shared by getters, setters and constructors, which all arrive here through their own
        // visit methods.
        return ReflectedFunction(target as CallableContainer, descriptor)
    }

    override fun computeVerticalScrollRange(): Int {
        return when (this.kind) {
            18 -> (target as NestedScrollView).computeVerticalScrollRange()
            else -> (target as RecyclerView).computeVerticalScrollRange()
        }
    }

    override fun visitClass(descriptor: ClassDecl, data: Any?): Any? {
        return null
    }

    override fun visitTypeParameter(descriptor: TypeParameterDecl, data: Any?): Any? {
        return null
    }

    override fun l(view: View): Int {
        // The view's layout params must be a g0. The result is f0_2.A(view) minus the left margin.
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as g0
        return f0_2.A(view) - layoutParams.leftMargin
    }

    override fun create(): Any {
        // Both halves are cast. A pair holding other types throws ClassCastException instead of
        // producing a result.
        val pair = target as ValuePair
        return PairedResult(pair.first as PrimaryPart, pair.second as SecondaryPart)
    }

    override fun onMenuOpened(menu: MenuTree): Boolean {
        val delegate = target as w_2
        // Forwards only for the root menu, and only when delegate.M is set, a callback exists and
        // i0 is clear. Returns true in every case.
        if (menu === menu.getRoot() && delegate.M) {
            val callback = delegate.l.callback
            if (callback != null && !delegate.i0) {
                callback.onMenuOpened(108, menu)
            }
        }
        return true
    }

    override fun visitValueParameter(descriptor: ValueParameterDecl, data: Any?): Any? {
        return null
    }

    override fun computeItemHeight(): Int {
        return when (this.kind) {
            // Kind 18 always reports -1.
            18 -> -1
            else -> {
                val recyclerView = target as RecyclerView
                val adapter = recyclerView.adapter
                if (adapter != null) {
                    val lastVisibleItem: Int = recyclerView.N()
                    // The height is returned only when N() equals adapter.d() - 1 and the layout
                    // manager returns a view for it. With d() of 10, N() must be 9; otherwise the
                    // result is -1.
                    if (lastVisibleItem == adapter.d() - 1) {
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            val v: View? = layoutManager.q(lastVisibleItem)
                            if (v != null) {
                                return v.height
                            }
                        }
                    }
                }
                -1
            }
        }
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterDecl, data: Any?): Any? {
        return null
    }

    override fun onReady(value: Any?) {
        (target as ReadySink).deliver(value)
    }

    @Throws(EndOfStreamException::class)
    override fun readUInt16(): Int {
        // The first byte becomes the high half: bytes 0x12 then 0x34 give 0x1234, which is 4660.
        // With one byte left, that byte is consumed before the second read throws.
        val high = readUInt8().toInt() shl 8
        return readUInt8().toInt() or high
    }

    override fun skip(count: Long): Long {
        // The position is set through the Buffer type, so the call binds to Buffer.position(int)
        // rather than to a ByteBuffer override.
        val buffer = (target as ByteBuffer)
        // Never skip past the end of the buffer.
        val skipAmount = minOf(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipAmount)
        // Returns the amount actually skipped: with 10 bytes left, skip(25) moves 10 and returns
        // 10.
        return skipAmount.toLong()
    }

    override fun getDatabase(): FindDao {
        // The context comes from the wrapped FindSdkContext, and the DAO is looked up again on
        // every call.
        val context = (target as FindSdkContext).context
        return FindRoomDatabase.a.g(context).e()
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 15 prints the wrapped ContentInfo inside the compat label; other kinds use the
            // default Object text.
            15 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun visitSetter(descriptor: SetterDecl, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }

    override fun logDiagnostic() {
        Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun logResult(resultCode: Int, args: Any?) {
        // Codes outside the listed ones, including 9, map to an empty message.
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with args as the throwable, so args must be null
        // or a Throwable for them. Every other code is logged at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8)
            Log.d(TAG, message)
        else
            Log.e(TAG, message, (args as Throwable?))

        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun x(): Int {
        return (target as f0_2).I()
    }

    override fun onMenuItemSelected(menu: MenuTree, menuItem: MenuItem): Boolean {
        val listener = (target as BottomNavigationView).e
        // Returns true only when a listener exists and its a returns false. With no listener the
        // result is false.
        return listener != null && !listener.a(menuItem)
    }

    override fun computeVerticalScrollExtent(): Int {
        return when (this.kind) {
            18 -> (target as NestedScrollView).computeVerticalScrollExtent()
            else -> (target as RecyclerView).computeVerticalScrollExtent()
        }
    }

    companion object {
        const val DEFAULT_TAG: Int = 0

        private const val TAG: String = "ProfileInstaller"

        @JvmStatic
        fun buildReferrerUri(landingUrl: String, linkInfo: LandingLink): Uri {
            val builder: Uri.Builder = Uri.parse(landingUrl).buildUpon()
            val referrer: String? = linkInfo.referrer
            if (!TextUtils.isEmpty(referrer)) {
                PushLog.logDebug("d", "append referrer to url")
                builder.appendQueryParameter("smpReferrer", referrer)
            }
            return builder.build()
        }

        @JvmStatic
        fun computeSmpPublicKey(context: Context, callbackUrl: String?): String? {
            val tokenHashKey = PushPreferences.getInstance(context).getTokenHashKey()
            val empty = TextUtils.isEmpty(callbackUrl)
            var smpPk: String? = null
            // Hashing runs only when both the callback URL and the stored token hash key are
            // non-empty; otherwise the result is null.
            if (!empty && !TextUtils.isEmpty(tokenHashKey)) {
                val input: String = TextJoin.join(tokenHashKey, callbackUrl)
                try {
                    // SHA-256 of the UTF-8 joined text gives 32 bytes. %02x turns each byte into
                    // two lowercase hex digits, and a negative byte such as -1 prints as "ff", so
                    // the key is always 64 characters.
                    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                    digest.update(input.toByteArray(StandardCharsets.UTF_8))
                    val hash: ByteArray = digest.digest()
                    val hexString: StringBuffer = StringBuffer()
                    for (b in hash) {
                        hexString.append(String.format("%02x", b))
                    }
                    smpPk = hexString.toString()
                } catch (e: NoSuchAlgorithmException) {
                    PushLog.logError("a", "error while hashing. $e")
                }
            }
            // Returns null when an input was empty or SHA-256 was unavailable; the error is only
            // logged.
            PushLog.logDebug("d", "smpPK:$smpPk")
            return smpPk
        }

        @JvmStatic
        fun isNotWebUrl(url: String): Boolean {
            val urlLower: String = url.lowercase(Locale.getDefault())
            return !urlLower.startsWith("http://") && !urlLower.startsWith("https://") && !urlLower.startsWith(
                "content://"
            )
        }
    }
}
