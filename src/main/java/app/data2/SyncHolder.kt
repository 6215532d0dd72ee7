/*
 * Keeps one object that plays several unrelated roles, chosen by the constructor, with four
 * untyped slots (default, cache, store, context) whose contents differ by role. Each method casts
 * the slots to the types it expects, so a method only works on an instance built and filled for
 * that role; otherwise it fails with a ClassCastException or NullPointerException. The roles the
 * code supports include fragment bookkeeping, action-mode callback adaptation, a parent-chained
 * scope of named values, a bundle persisted as JSON in SharedPreferences, a REST service factory
 * builder, and copying between document URIs and local files. It also covers a run-once session
 * refresh under an async lock, cached permission checks, forwarding of argument-visitor calls, and
 * launching scoped tasks.
 */
package app.data2

import actionmodes.ActionModeWrapper
import analytics.AnalyticsFlags
import analytics.MeasurementService
import analytics.PreferenceStorage
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.DocumentsContract
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager
import appstate.AppVisibility
import checks.ArgumentChecks
import client.ServiceFactory
import collectors.ArgumentCollector
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.c2_2
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import compat.CompatActionMode
import concurrency.CompletableSignal
import concurrency.TaskContext
import concurrency.createScope
import concurrency.runWithTimeoutOrNull
import concurrency.startDeferred
import concurrency.startTask
import constants.ArrayConstant
import constants.ClassLiteralConstant
import errors.RequestTimeoutException
import fileshare.DocumentFileHelper
import fileshare.FileTarget
import flow.createStateFlow
import http.HttpClient
import http.Url
import http.UrlBuilder
import items.CompatMenuItem
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import lists.ElementList
import locks.AsyncLockImpl
import logging.AppLog
import maps.SmallMap
import menus.CompatMenu
import menus.MenuItemWrapper
import menus.MenuWrapper
import naming.ClassIdentifier
import naming.Identifier
import observers.AppStateObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outcome.Outcomes
import planning.CopyPlan
import reflection.ArgumentVisitor
import reflection.ArrayVisitor
import rest.DefaultConverters
import rest.RestPlatform
import results.OperationResult
import scopes.ScopeId
import storage.DataStoreEngine
import storage.InitialReadTask
import storage.StoreState
import strings.StringHelper
import tags.IdsRequestBlock
import tags.TimeoutBlock
import tasks.ScopedPairTask
import tasks.ScopedTask
import text.Concat
import transfer.TransferException
import util.CollectionUtils
import visitors.BaseArgumentVisitor

/**
 * Holder whose four slots take different roles depending on the constructor used.
 */
@Suppress("UNCHECKED_CAST")
class SyncHolder : ArgumentVisitor {

    /**
     * Role depends on the constructor and the methods used: the added-fragment list, the parent
     * holder of a value scope, the preference key, the visitor or action-mode callback that calls
     * are forwarded to, the configured HttpClient, the AsyncLockImpl, or the log tag used by the
     * copy methods.
     */
    @JvmField
    var default: Any? = null

    /**
     * Holds the active-fragment map, the value-scope evaluator, the empty fallback Bundle, the
     * base Url, a Context, the run-once CompletableSignal, the cached wake-lock permission result,
     * a ScopeId, or a visitor, depending on role.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Holds saved fragment states, local scope values, the loaded or saved Bundle, the converter
     * list, a ContentResolver, action-mode wrappers, the initial-read task list, the cached
     * network-state permission result, or an ArgumentCollector, depending on role.
     */
    @JvmField
    var store: Any? = null

    /**
     * Holds call adapters, keys that block writes in a value scope, the FragmentManagerViewModel,
     * the menu-wrapper map, the PreferenceStorage, the DocumentFileHelper, the DataStoreEngine,
     * the TaskContext, the list consumed by addDelegate, or an ArrayDeque, depending on role.
     */
    @JvmField
    var context: Any? = null

    /**
     * Stores all four slots exactly as given, so the caller decides which role the instance
     * serves.
     */
    constructor(default: Any?, cache: Any?, store: Any?, context: Any?) {
        this.default = default
        this.cache = cache
        this.store = store
        this.context = context
    }

    /**
     * Creates empty containers for a preset role. Any kind other than 3, 6 or 7 sets the first
     * three slots to null and puts an empty ArrayDeque in context; getInstance uses kind 0 for
     * this.
     */
    constructor(kind: Int) {
        when (kind) {
            // Converter list and call adapter list.
            3 -> {
                store = ArrayList<Any?>()
                context = ArrayList<Any?>()
            }

            // Application visibility state.
            6 -> {
                cache = createStateFlow(AppVisibility.Backgrounded)
                // The observer receives this holder while context and default are still unset;
                // both are assigned on the next lines.
                store = AppStateObserver(this)
                context = AtomicBoolean(false)
                default = "@not-initialized"
            }

            // Added fragments, active fragments and saved states.
            7 -> {
                default = ArrayList<Any?>()
                cache = HashMap<Any?, Any?>()
                store = HashMap<Any?, Any?>()
            }

            else -> {
                default = null
                cache = null
                store = null
                context = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Leaves every slot null, so each slot a method reads must be assigned before that method is
     * called.
     */
    constructor()

    /**
     * Builds a value scope. store holds this scope's own values, and a key present in context
     * cannot be written. parent links to the enclosing scope, which lookups and writes fall back
     * to. The evaluator is shared down the chain by copyWithConfig.
     */
    constructor(
        parent: SyncHolder?,
        evaluator: com.google.android.gms.internal.measurement.t_2
    ) {
        store = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        context = HashMap<String, com.google.android.gms.internal.measurement.n_2>()
        default = parent
        cache = evaluator
    }

    /**
     * Builds a preference-backed bundle. checkNotEmpty rejects an empty namespace, which becomes
     * the preference key. The empty Bundle in cache is the fallback returned when nothing usable
     * is persisted. store stays null until the first load or save.
     */
    constructor(
        storage: PreferenceStorage,
        namespace: String,
    ) {
        this.context = storage
        ArgumentChecks.checkNotEmpty(namespace)
        default = namespace
        cache = Bundle()
    }

    /**
     * Keys the manager by the fragment's mWho. The first non-null registration wins, and a later
     * call for the same who is ignored. A key whose value was nulled by removeActiveFragment
     * counts as free and is filled again.
     */
    fun addActiveFragment(stateManager: FragmentStateManager) {
        val active = cache as HashMap<String?, FragmentStateManager?>
        val fragment: Fragment = stateManager.mFragment

        if (active[fragment.mWho] != null) {
            return
        }
        active[fragment.mWho] = stateManager
        Log.d("FragmentManager", "$this put $fragment to Active Fragments, mActive size: ${active.size}")
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Retained fragments are also dropped from the view model in context. The slot is cleared only
     * if it still holds this exact manager instance. It is set to null rather than removed, so the
     * key stays in the map and the map size does not shrink.
     */
    fun removeActiveFragment(stateManager: FragmentStateManager) {
        val active = cache as HashMap<String?, FragmentStateManager?>
        val fragment: Fragment = stateManager.mFragment

        if (fragment.mRetainInstance) {
            (this.context as FragmentManagerViewModel).removeRetainedFragment(fragment)
        }
        if (active[fragment.mWho] === stateManager) {
            val removed = active.put(fragment.mWho, null)
            Log.d(
                "FragmentManager",
                "${this}put null to Active Fragments, mActive size: ${active.size}, fragment: $fragment"
            )
            if (removed != null && FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Removed fragment from active set $fragment")
            }
        }
    }

    /**
     * Forwarded unchanged to the visitor in default; delegateDispatch, dispatchEvent,
     * getDelegateFor and dispatchValue forward the same way, while addDelegate uses cache instead.
     */
    override fun delegateRequest(classId: ClassIdentifier, name: Identifier): ArgumentVisitor {
        return (default as BaseArgumentVisitor).delegateRequest(classId, name)
    }

    /**
     * Reuses the wrapper already made for this compat action mode, but wraps the clicked item in a
     * new MenuItemWrapper on every click, using the Context in cache.
     */
    fun onMenuItemClicked(actionMode: CompatActionMode, menuItem: MenuItem): Boolean {
        return (default as ActionMode.Callback).onActionItemClicked(
            getOrCreateActionModeWrapper(actionMode),
            MenuItemWrapper(cache as Context, menuItem as CompatMenuItem)
        )
    }

    /**
     * Wrapped menus are memoized in the SmallMap in context. Repeated calls for the same raw menu
     * therefore hand the callback the same MenuWrapper instance, and the map grows by one entry
     * per distinct menu.
     */
    fun createActionMode(actionMode: CompatActionMode, menu: Menu): Boolean {
        val callback = default as ActionMode.Callback
        val wrapper = getOrCreateActionModeWrapper(actionMode)
        val menus = this.context as SmallMap<Menu, Menu>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(cache as Context, menu as CompatMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    override fun delegateDispatch(name: Identifier, literal: ClassLiteralConstant) {
        (default as BaseArgumentVisitor).delegateDispatch(name, literal)
    }

    /** Runs [refreshSession] once; later calls return as soon as the first run has completed. */
    suspend fun processSuspend() {
        // Fast path without the lock once the signal is complete; callers after the first finished
        // run never wait.
        if ((cache as CompletableSignal).isDone()) {
            return
        }
        val lock = default as AsyncLockImpl
        lock.acquire()
        try {
            // Checked again under the lock, so callers that queued on the lock during the first
            // run return without running refreshSession a second time.
            if (!(cache as CompletableSignal).isDone()) {
                // If this throws, the signal stays incomplete and the finally block still releases
                // the lock, so the next call tries the refresh again.
                refreshSession()
                (cache as CompletableSignal).complete(Unit)
            }
        } finally {
            lock.release(null)
        }
    }

    /**
     * Returns the block's OperationResult if it finishes within timeout milliseconds. Otherwise it
     * returns a failure outcome wrapping a RequestTimeoutException with an empty message. Callers
     * such as fetchIds cast the Any back to OperationResult.
     */
    suspend fun withTimeoutRequest(
        timeout: Long,
        block: IdsRequestBlock,
    ): Any {
        // Null when the request does not finish within the timeout.
        val result = runWithTimeoutOrNull(
            timeout,
            TimeoutBlock(0, null, block),
        ) as OperationResult?
        return result ?: Outcomes.failure(RequestTimeoutException(""))
    }

    /**
     * Stores a non-null bundle under key, or removes the key when bundle is null. Either way it
     * returns the bundle previously held for that key, or null if there was none.
     */
    fun putBundle(bundle: Bundle?, key: String?): Bundle? {
        val states = store as HashMap<String?, Bundle?>
        return if (bundle != null) states.put(key, bundle) else states.remove(key)
    }

    /**
     * Loads the persisted bundle once. The preference string is a JSON array of objects with name
     * "n", type code "t" and value "v", the value always kept as text. For example,
     * [{"n":"a","t":"l","v":"5"}] yields a Long 5 under "a". A bad entry drops only itself, while
     * an unparsable array drops everything and falls back to the empty bundle. The result is a
     * copy, so caller edits do not change the held bundle.
     */
    fun loadBundleFromPrefs(): Bundle {
        val storage = this.context as PreferenceStorage
        // A non-null store means a load or save already happened, and preferences are not read
        // again.
        if (store as Bundle? == null) {
            val prefKey = default as String
            val preferences: SharedPreferences = storage.getPreferences()
            val service = storage.service as MeasurementService
            val string = preferences.getString(prefKey, null)
            if (string != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(string)
                    for (i in 0..<array.length()) {
                        try {
                            val entry = array.getJSONObject(i)
                            val name = entry.getString("n")
                            val type = entry.getString("t")
                            if (type == "d") {
                                // Numbers are stored as text, so malformed text such as "abc"
                                // raises NumberFormatException, caught below, which drops only
                                // this entry.
                                bundle.putDouble(name, entry.getString("v").toDouble())
                            } else if (type == "l") {
                                bundle.putLong(name, entry.getString("v").toLong())
                            } else if (type == "s") {
                                bundle.putString(name, entry.getString("v"))
                            } else if (type == "ia") {
                                N3_2.a()
                                // Array entries are restored only while this flag is enabled;
                                // otherwise they are silently skipped without a warning.
                                if (service.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                                    val values = JSONArray(entry.getString("v"))
                                    val ints = IntArray(values.length())
                                    for (index in ints.indices) {
                                        // optInt yields 0 for an element that is missing or not
                                        // numeric instead of throwing, so one bad element does not
                                        // drop the array.
                                        ints[index] = values.optInt(index)
                                    }
                                    bundle.putIntArray(name, ints)
                                }
                            } else if (type == "la") {
                                N3_2.a()
                                if (service.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                                    val values = JSONArray(entry.getString("v"))
                                    val longs = LongArray(values.length())
                                    for (index in longs.indices) {
                                        longs[index] = values.optLong(index)
                                    }
                                    bundle.putLongArray(name, longs)
                                }
                            } else {
                                val log = service.log
                                MeasurementService.checkInitialized(log)
                                log.warning.logWithValue(type, "Unrecognized persisted bundle type. Type")
                            }
                        } catch (e: JSONException) {
                            val log = service.log
                            MeasurementService.checkInitialized(log)
                            log.warning.logMessage("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log = service.log
                            MeasurementService.checkInitialized(log)
                            log.warning.logMessage("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // Assigned only after every entry was tried, so a top-level parse failure
                    // leaves store null for the fallback below.
                    store = bundle
                } catch (e: JSONException) {
                    val log = service.log
                    MeasurementService.checkInitialized(log)
                    log.warning.logMessage("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (store as Bundle? == null) {
                // The fallback is the same Bundle object held in cache, not a copy; the copy is
                // made on return.
                store = cache as Bundle
            }
        }
        val bundle = store as Bundle
        ArgumentChecks.checkNotNull(bundle)
        return Bundle(bundle)
    }

    /**
     * Hands this scope and the tag to the evaluator in cache and returns its result unchanged.
     */
    fun applyFilter(tag: com.google.android.gms.internal.measurement.n_2): com.google.android.gms.internal.measurement.n_2 {
        return (cache as com.google.android.gms.internal.measurement.t_2).c(this, tag)
    }

    /**
     * Evaluates the elements of value in the order given by its index iterator, each in this
     * scope. It stops at the first result that is an instance of f and returns it; otherwise it
     * returns the last result, or n_2.F when there are no indices.
     */
    fun applyFirstMatch(
        value: com.google.android.gms.internal.measurement.d_2,
    ): com.google.android.gms.internal.measurement.n_2 {
        var n = com.google.android.gms.internal.measurement.n_2.F
        val iterator = value.n()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            n = (cache as com.google.android.gms.internal.measurement.t_2).c(this, value.p(index))
            if (n is com.google.android.gms.internal.measurement.f) {
                break
            }
        }
        return n
    }

    /**
     * Writes a copy of the bundle as the JSON array that loadBundleFromPrefs reads, then keeps the
     * copy in store so later loads skip the preferences. A null or empty bundle removes the key
     * instead. With the flag on, String, Long, Double, IntArray and LongArray are written. With it
     * off, only String, Long and Double are written. Any other value type is logged and left out,
     * and null values are skipped silently.
     */
    fun saveBundleToPrefs(bundle: Bundle?) {
        val prefKey = default as String
        val storage = this.context as PreferenceStorage
        val bundle2: Bundle = if (bundle == null) Bundle() else Bundle(bundle)
        val preferences: SharedPreferences = storage.getPreferences()
        val service = storage.service as MeasurementService
        val edit: SharedPreferences.Editor = preferences.edit()
        // Removing the key makes the next fresh load fall back to the empty bundle.
        if (bundle2.size() == 0) {
            edit.remove(prefKey)
        } else {
            val array = JSONArray()
            for (name in bundle2.keySet()) {
                val value: Any? = bundle2.get(name)
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", name)
                        N3_2.a()
                        if (service.config.isEnabled(null, AnalyticsFlags.ARRAY_VALUES)) {
                            if (value is String) {
                                entry.put("v", value.toString())
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("v", value.toString())
                                entry.put("t", "l")
                            } else if (value is IntArray) {
                                // Arrays.toString gives text such as "[1, 2, 3]", which is valid
                                // JSON array text that the loader parses back with JSONArray.
                                entry.put("v", Arrays.toString(value as IntArray?))
                                entry.put("t", "ia")
                            } else if (value is LongArray) {
                                entry.put("v", Arrays.toString(value as LongArray?))
                                entry.put("t", "la")
                            } else if (value is Double) {
                                entry.put("v", value.toString())
                                entry.put("t", "d")
                            } else {
                                val log = service.log
                                MeasurementService.checkInitialized(log)
                                log.warning.logWithValue(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                // Skips adding this entry while the remaining keys are still
                                // serialized.
                                continue
                            }
                        } else {
                            // Here the value is converted before its type is checked, but an
                            // unsupported value still leaves the loop through continue before the
                            // entry is added.
                            entry.put("v", value.toString())
                            if (value is String) {
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("t", "l")
                            } else if (value is Double) {
                                entry.put("t", "d")
                            } else {
                                val log = service.log
                                MeasurementService.checkInitialized(log)
                                log.warning.logWithValue(
                                    value.javaClass,
                                    "Cannot serialize bundle value to SharedPreferences. Type"
                                )
                                continue
                            }
                        }
                        array.put(entry)
                    } catch (e: JSONException) {
                        val log = service.log
                        MeasurementService.checkInitialized(log)
                        log.warning.logWithValue(
                            e, "Cannot serialize bundle value to SharedPreferences"
                        )
                    }
                }
            }
            // The whole array replaces the previous string, so any key missing from this bundle is
            // no longer persisted.
            edit.putString(prefKey, array.toString())
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        edit.apply()
        store = bundle2
    }

    /**
     * Creates a child scope whose parent is this one and which shares the same evaluator. Its own
     * maps start empty, so only keys unknown to the chain are stored in the child.
     */
    fun copyWithConfig(): SyncHolder {
        return SyncHolder(
            this,
            cache as com.google.android.gms.internal.measurement.t_2
        )
    }

    /**
     * Checks this scope's values and then each ancestor in turn; the blocked-key map in context is
     * not consulted.
     */
    fun containsKeyInChain(key: String?): Boolean {
        if ((store as HashMap<String?, com.google.android.gms.internal.measurement.n_2>).containsKey(key)) {
            return true
        }
        val parent = default as SyncHolder?
        if (parent != null) {
            return parent.containsKeyInChain(key)
        }
        return false
    }

    /**
     * Writing a key that this scope lacks but an ancestor has updates the nearest ancestor that
     * holds it. For example, if the parent holds "x" and the child does not, child.putValue("x",
     * v) changes the parent. Otherwise the write is local, is ignored when the key is in context,
     * and removes the entry when value is null.
     */
    fun putValue(key: String?, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = store as HashMap<String?, com.google.android.gms.internal.measurement.n_2>

        if (!values.containsKey(key)) {
            val parent = default as SyncHolder?

            if (parent != null && parent.containsKeyInChain(key)) {
                parent.putValue(key, value)
                return
            }
        }
        if ((this.context as HashMap<String?, com.google.android.gms.internal.measurement.n_2>).containsKey(key)) {
            return
        }
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
    }

    /**
     * Always writes into this scope, shadowing any ancestor entry with the same key; blocked keys
     * and null values are handled as in putValue.
     */
    fun putLocalValue(key: String?, value: com.google.android.gms.internal.measurement.n_2?) {
        val values = store as HashMap<String?, com.google.android.gms.internal.measurement.n_2>
        if ((this.context as HashMap<String?, com.google.android.gms.internal.measurement.n_2>).containsKey(key)) {
            return
        }
        if (value == null) {
            values.remove(key)
        } else {
            values[key] = value
        }
    }

    /**
     * Returns the value from the nearest scope that defines the key. It throws
     * IllegalArgumentException with a "… is not defined" message when no scope up the chain has
     * it.
     */
    fun applyOrFail(key: String?): com.google.android.gms.internal.measurement.n_2? {
        val values = store as HashMap<String?, com.google.android.gms.internal.measurement.n_2>

        if (values.containsKey(key)) {
            return values[key]
        }
        val parent = default as SyncHolder?
        if (parent == null) {
            throw IllegalArgumentException(StringHelper.append(key, " is not defined"))
        }
        return parent.applyOrFail(key)
    }

    fun addFragment(fragment: Fragment) {
        val added = default as ArrayList<Fragment>
        // The duplicate check uses equals and runs outside the lock; only the add itself is
        // synchronized, matching the snapshot copy in getAddedFragments.
        if (added.contains(fragment)) {
            throw IllegalStateException(
                "Fragment already added: $fragment"
            )
        }
        synchronized(added) { added.add(fragment) }
        fragment.mAdded = true
    }

    /**
     * Parses baseUrl and accepts it only when the last entry of pathSegments is the empty string,
     * which the error message describes as ending in "/". The result is kept in cache for
     * buildClient.
     */
    fun setBaseUrl(baseUrl: String?) {
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val builder = UrlBuilder()
        builder.parse(null, baseUrl)
        val url = builder.build()
        val segments = url.pathSegments
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        cache = url
    }

    /**
     * Requires setBaseUrl to have run first. It uses the HttpClient in default or a new one. Call
     * adapters are the added ones followed by the platform defaults for the callback executor.
     * Converters are DefaultConverters(0), then the added ones, then the platform defaults. Both
     * lists are fresh copies wrapped as unmodifiable, so later changes to this builder do not
     * affect the factory.
     */
    fun buildClient(): ServiceFactory {
        val converters = store as ArrayList<Any?>
        if (cache as Url? == null) {
            throw IllegalStateException("Base URL required.")
        }
        val configured = default as HttpClient?
        val client = configured ?: HttpClient()
        val executor = RestPlatform.callbackExecutor
        val defaults = RestPlatform.defaults
        val adapters = this.context as ArrayList<Any?>
        val callAdapters = ArrayList<Any?>(adapters)
        val defaultAdapters = defaults.callAdapterFactories(executor)
        callAdapters.addAll(defaultAdapters)
        val defaultConverters = defaults.converterFactories()
        val size = defaultConverters.size
        // Exact size: user converters plus the one leading DefaultConverters plus the platform
        // defaults.
        val capacity = converters.size + 1 + size
        val allConverters = ArrayList<Any?>(capacity)
        allConverters.add(DefaultConverters(0))
        allConverters.addAll(converters)
        allConverters.addAll(defaultConverters)
        val baseUrl = cache as Url
        val converterList = Collections.unmodifiableList(allConverters)
        val adapterList = Collections.unmodifiableList(callAdapters)
        defaultAdapters.size
        return ServiceFactory(client, baseUrl, converterList, adapterList)
    }

    /**
     * The first URI from the intent is the source tree and the rest are documents to copy under
     * targetDir, which must not be null or an existing file. Each document's path comes from its
     * document id with the tree id swapped for targetDir's path. A single file's failure is logged
     * and the loop goes on, but finding a directory where a file should go throws and stops the
     * whole copy.
     */
    fun copyUrisToDir(srcIntent: Intent, targetDir: File?) {
        val pathUris = getPathUris(srcIntent)
        if (pathUris.isEmpty()) {
            throw TransferException.create(1, "copy", null)
        }
        "SS[FileShare]" + "ProgressManagerFromSSM"
        SystemClock.elapsedRealtime()
        srcIntent.getIntExtra("TOTAL_URI_FILE_COUNT", -1)
        srcIntent.getLongExtra("TOTAL_URI_FILE_SIZE", -1L)
        val pFunc = default as String
        val appContext = cache as Context

        // At least the tree root plus one document URI are needed.
        if (pathUris.size < 2) {
            throw TransferException.create(5, "copyUrisToDir", null)
        }

        if (targetDir!!.exists() && targetDir.isFile) {
            throw TransferException.create(3, "copyUrisToDir", targetDir.absolutePath)
        }

        val start = SystemClock.elapsedRealtime()
        val uriSrcTree = pathUris[0]
        val fUriSize = pathUris.subList(1, pathUris.size)

        val srcName =
            if (DocumentsContract.isDocumentUri(appContext, uriSrcTree)) DocumentsContract.getDocumentId(
                uriSrcTree
            ) else DocumentsContract.getTreeDocumentId(uriSrcTree)
        val dstName = targetDir.absolutePath
        Log.i(
            pFunc,
            Concat.of(
                "copyUrisToDir src[",
                srcName,
                "] > dst[",
                dstName,
                "], needDelSrc[false]"
            )
        )

        var copyCount = 0
        for (uriFr in fUriSize) {
            // Entries that are not document URIs are skipped silently and do not count as copied.
            if (!DocumentsContract.isDocumentUri(appContext, uriFr)) {
                continue
            }
            val subName = DocumentsContract.getDocumentId(uriFr)
            // Maps the source tree prefix onto the target directory, matched as plain text.
            val fr = File(subName.replaceFirst(srcName, dstName))
            // A derived path that resolves outside targetDir, for example through "..", is skipped
            // instead of written.
            if (!isInsideDir(fr, targetDir)) {
                Log.w(pFunc, "copyUrisToDir skip srcUri[$uriFr] outside dst[$dstName]")
                continue
            }
            val startSub = SystemClock.elapsedRealtime()

            // Thrown outside the try below, so this aborts the remaining documents rather than
            // being logged per file.
            if (fr.exists() && fr.isDirectory) {
                throw TransferException.create(3, "copyUriToFiler", fr.absolutePath)
            }

            if (!DocumentsContract.isDocumentUri(appContext, uriFr)) {
                throw TransferException.create(4, "copyUriToFile", uriFr.toString())
            }
            val parent = fr.parentFile
            if (parent != null && !parent.exists()) {
                // Creates the missing parent directories of the destination; its return value is
                // not checked.
                parent.mkdirs()
            }
            val helper = this.context as DocumentFileHelper
            val helperTag = helper.tag as String
            var copyRes = false
            try {
                BufferedInputStream((helper.resolver as ContentResolver).openInputStream(uriFr)).use { srcStream ->
                    FileOutputStream(fr).use { fos ->
                        BufferedOutputStream(fos).use { pOS ->
                            try {
                                // Copies in 32 KiB chunks until read returns -1 at end of stream.
                                val buffer = ByteArray(32768)
                                var total = 0L
                                // Tracks 1 MiB checkpoints; the value is not used further.
                                var lastCheckpoint = 0L
                                while (true) {
                                    val read = srcStream.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    pOS.write(buffer, 0, read)
                                    total += read.toLong()
                                    if (total - lastCheckpoint >= 1048576L) {
                                        lastCheckpoint = total
                                    }
                                }
                            } catch (e: Exception) {
                                Log.w(helperTag, "cpStream Error", e)
                                // Wraps any stream error as a TransferException with code 7. The
                                // outer catch logs it, so only this file is treated as failed.
                                throw TransferException.create(7, "cpStream Error", null)
                            }
                            // Reached only after the whole stream was copied without error, so
                            // copyCount and copyRes count complete files only.
                            copyCount++
                            copyRes = true
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(
                    helperTag, String.format(
                        "cpUriToFile srcUri[%s], dstFile[%s]",
                        uriFr,
                        fr
                    ), e
                )
            } finally {
                // A failed copy is deleted only when the destination is empty or missing, where
                // length() is 0. A partially written file with content is kept.
                if (!copyRes && fr.length() <= 0L) {
                    fr.delete()
                    Log.w(
                        helperTag, String.format(
                            Locale.ENGLISH,
                            "cpUriToFile seems not a files srcUri[%s]",
                            uriFr
                        )
                    )
                }
            }
            Log.v(
                helperTag,
                String.format(
                    Locale.ENGLISH,
                    "cpUriToFile result[%s], srcUri[%s], dstFile[%s][%s]",
                    copyRes,
                    uriFr,
                    fr,
                    fr.length()
                )
            )
            val msg = String.format(
                Locale.ENGLISH,
                "copyUriToFile file srcUri[%s] > dstFile[%s], copyRes[%b], delRes[%b], time[%d]",
                uriFr,
                fr,
                copyRes,
                false,
                SystemClock.elapsedRealtime() - startSub
            )
            // Successful copies are logged at verbose level and failures at info level, so
            // failures stay visible at the default log level.
            if (copyRes) {
                Log.v(pFunc, msg)
            } else {
                Log.i(pFunc, msg)
            }
        }
        Log.i(
            pFunc,
            "copyUrisToDir done copied[" + copyCount + "], time[" + (SystemClock.elapsedRealtime() - start) + "]"
        )
    }

    /**
     * Compares canonical paths, which resolves "..", so "/data/x/../y" is not inside "/data/x".
     * The separator is appended so that "/data/xy/f" does not match "/data/x". The directory
     * itself does not count as inside it. An IOException while resolving returns false, so that
     * entry is skipped.
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        return try {
            val base = dir.canonicalPath
            val prefix = if (base.endsWith(File.separator)) base else base + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * The first URI from the intent is the destination root. CopyPlan turns srcDir into targets,
     * each with a local file and a parent document URI. For each target a document named after the
     * file is created and filled through the helper. A missing source file or a failed create
     * throws and stops the remaining targets, while an IOException during the copy is only logged.
     */
    fun copyFilesToUris(srcDir: File, dstUriTree: Intent) {
        val helper = this.context as DocumentFileHelper

        val uriTree = getPathUris(dstUriTree)
        if (uriTree.isEmpty()) {
            throw TransferException.create(0, "copy", null)
        }
        val dstRootUri: Uri? = uriTree[0]

        if (!srcDir.exists()) {
            throw TransferException.create(2, "copyFileToDirUri", null)
        }
        if (dstRootUri == null) {
            throw TransferException.create(0, "copyFileToDirUri", null)
        }

        val all = CopyPlan(helper, srcDir, dstRootUri)
        val arFileUri = all.targets as ArrayList<FileTarget>

        for (uf in arFileUri) {
            val dstParentUri = uf.parentUri
            val erc = uf.file
            val dstNewFile = helper.createDocument(dstParentUri, erc.name, null)
            val pFunc = default as String
            if (!erc.exists() || !erc.isFile) {
                throw TransferException.create(2, "copyFileToFileUri", erc.name)
            }
            if (dstNewFile == null) {
                throw TransferException.create(0, "copyFileToFileUri", null)
            }
            try {
                // The output stream comes from the ContentResolver in store, not from the helper's
                // resolver.
                BufferedOutputStream((store as ContentResolver).openOutputStream(dstNewFile)).use { pOS ->
                    val copyRes = helper.copyFileToStream(erc, pOS, all)
                    val msg = String.format(
                        Locale.ENGLISH,
                        "copyFileToFileUri src[%s], dst[%s], needDelSrc[%b], delRes[%b]",
                        erc,
                        dstNewFile,
                        false,
                        false
                    )
                    if (copyRes) {
                        Log.v(pFunc, msg)
                    } else {
                        Log.i(pFunc, msg)
                    }
                }
            } catch (e: IOException) {
                Log.e(
                    pFunc, String.format(
                        Locale.ENGLISH, "copyFileToFileUri src[%s], dst[%s]",
                        erc, dstNewFile
                    ), e
                )
            }
        }
    }

    /**
     * Reads the store state under the file coordinator's lock through InitialReadTask when initial
     * tasks are queued in store, and with readState(false) otherwise. Either way the result
     * replaces the memory cache. processSuspend makes sure this completes at most once.
     */
    suspend fun refreshSession() {
        val dataStore = this.context as DataStoreEngine
        val initTasks = store as List<*>?
        val state: StoreState
        if (initTasks != null && !initTasks.isEmpty()) {
            state = dataStore.fileCoordinator().lock(InitialReadTask(dataStore, this, null)) as StoreState
        } else {
            state = dataStore.readState(false) as StoreState
        }
        dataStore.memoryCache.update(state)
    }

    /**
     * Looks up the active map by mWho; both an unknown key and a key cleared by
     * removeActiveFragment give null.
     */
    fun findFragmentByTag(who: String): Fragment? {
        val map = cache as HashMap<String, FragmentStateManager?>

        val stateManager: FragmentStateManager? = map[who]
        if (stateManager != null) {
            return stateManager.mFragment
        }
        return null
    }

    /**
     * Depth-first search: each active fragment is checked against who, and if it does not match,
     * its child manager's store is searched the same way. The first hit is returned, in HashMap
     * iteration order.
     */
    fun findFragmentRecursive(who: String): Fragment? {
        for (stateManager in (cache as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = stateManager.mFragment
                if (who != fragment!!.mWho) {
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentRecursive(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Finds the wrapper by identity of the wrapped mode and creates one on a miss. The list only
     * grows here, one wrapper per distinct mode.
     */
    fun getOrCreateActionModeWrapper(actionMode: CompatActionMode): ActionModeWrapper {
        val wrappers = store as ArrayList<ActionModeWrapper?>

        for (wrapper in wrappers) {
            if (wrapper != null && wrapper.wrappedMode === actionMode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(cache as Context, actionMode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Skips slots cleared by removeActiveFragment.
     */
    fun getActiveFragments(): ArrayList<FragmentStateManager> {
        val arrayList = ArrayList<FragmentStateManager>()
        for (stateManager in (cache as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                arrayList.add(stateManager)
            }
        }
        return arrayList
    }

    /**
     * Keeps a null for each cleared slot, so the result has one element per key in the active map.
     */
    fun getActiveFragmentsOrNull(): ArrayList<Fragment?> {
        val arrayList = ArrayList<Fragment?>()
        for (stateManager in (cache as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                arrayList.add(stateManager.mFragment)
            } else {
                arrayList.add(null)
            }
        }
        return arrayList
    }

    /**
     * Returns a snapshot taken under the same lock as addFragment. An empty list gives a shared
     * immutable empty list instead of a copy.
     */
    fun getAddedFragments(): List<Fragment?> {
        val added = default as ArrayList<Fragment?>
        if (added.isEmpty()) {
            return emptyList()
        }
        synchronized(added) { return ArrayList<Fragment?>(added) }
    }

    /**
     * Waits at most 3000 ms. When c2_2.f yields an exception for the result, its message is
     * logged, and the result is returned either way, including the timeout failure.
     */
    suspend fun fetchIds(): OperationResult {
        val result = withTimeoutRequest(3000L, IdsRequestBlock(this, null, 0)) as OperationResult

        val exception = c2_2.f(result)
        if (exception != null) {
            AppLog.log(
                "VisibleTagProvider",
                "getIds",
                "onFailure: " + exception.message
            )
        }
        return result
    }

    /**
     * Forwards to the visitor in cache, then appends an ArrayConstant built from the compacted
     * list in context to the collector's elements.
     */
    override fun addDelegate() {
        (cache as BaseArgumentVisitor).addDelegate()
        val collector = store as ArgumentCollector
        (collector.elements as ArrayList<Any?>).add(
            ArrayConstant(
                CollectionUtils.compact(this.context as ArrayList<*>) as ElementList
            )
        )
    }

    override fun dispatchEvent(
        name: Identifier,
        classId: ClassIdentifier,
        entryName: Identifier,
    ) {
        (default as BaseArgumentVisitor).dispatchEvent(
            name,
            classId,
            entryName
        )
    }

    override fun getDelegateFor(name: Identifier): ArrayVisitor {
        return (default as BaseArgumentVisitor).getDelegateFor(
            name
        )
    }

    /**
     * Reads URI strings from the SAVE_PATH_URIS extra. If that extra is missing or empty, it reads
     * the file named by SAVE_URIS_FILE, expected as {"dataList":[{"docUri":"…"}]}. A bad entry is
     * logged and skipped, and an unreadable file is logged. An empty result throws
     * TransferException code 6. Order is kept, which matters because the copy methods treat
     * element 0 as the root.
     */
    @Throws(TransferException::class)
    fun getPathUris(intent: Intent): ArrayList<Uri> {
        val tag = default as String
        var arrayList = intent.getStringArrayListExtra("SAVE_PATH_URIS")
        if (arrayList.isNullOrEmpty()) {
            val stringExtra = intent.getStringExtra("SAVE_URIS_FILE")
            if (stringExtra != null) {
                arrayList = ArrayList()
                try {
                    val dataList = JSONObject(
                        (this.context as DocumentFileHelper).readText(Uri.parse(stringExtra))
                    ).getJSONArray("dataList")
                    for (i in 0..<dataList.length()) {
                        try {
                            arrayList.add(dataList.getJSONObject(i).getString("docUri"))
                        } catch (e: Exception) {
                            Log.e(tag, "getPathUris add", e)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(tag, "getPathUris", e)
                }
            }
        }
        if (arrayList.isNullOrEmpty()) {
            throw TransferException.create(6, "getPathUris", null)
        }
        val uris = ArrayList<Uri>(arrayList.size)
        for (uriString in arrayList) {
            uris.add(Uri.parse(uriString))
            Log.v(tag, "getPathUris [$uriString]")
        }
        Log.i(tag, String.format("getPathUris [%d]", uris.size))
        return uris
    }

    /**
     * Checks the permission once and caches the result in store, where 0 is PermissionChecker's
     * granted value. Later calls reuse it without checking again, and while it is denied every
     * call logs at debug level 3 if that level is loggable.
     */
    fun isNetworkStatePermitted(context: Context): Boolean {
        if (store as Boolean? == null) {
            store = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(store as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: " + "android.permission.ACCESS_NETWORK_STATE" + " " + "this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return store as Boolean
    }

    /**
     * Same as isNetworkStatePermitted, but for WAKE_LOCK, with the result cached in cache.
     */
    fun isWakeLockPermitted(context: Context): Boolean {
        if (cache as Boolean? == null) {
            cache = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(cache as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: " + "android.permission.WAKE_LOCK" + " " + "this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return cache as Boolean
    }

    /**
     * Starts the task in a scope from the TaskContext and returns without waiting for it to
     * finish.
     */
    fun launchForUser(userId: String) {
        createScope(this.context as TaskContext).startTask(block = ScopedTask(userId, this, null, 8))
    }

    /**
     * Like launchForUser but passes both user ids; the caller is not told whether the task
     * succeeds.
     */
    fun launchForUsers(fromUserId: String, toUserId: String) {
        createScope(this.context as TaskContext).startTask(
            block = ScopedPairTask(fromUserId, toUserId, this, null, 5)
        )
    }

    override fun dispatchValue(name: Identifier, value: Any?) {
        (default as BaseArgumentVisitor).dispatchValue(
            name,
            value
        )
    }

    /**
     * Passes d_2.T(geofenceModel) to saveGeofences and returns its result.
     */
    suspend fun saveGeofence(geofenceModel: GeofenceModel?): Result<Unit> {
        return this.saveGeofences(com.bumptech.glide.d_2.T(geofenceModel))
    }

    /**
     * Starts the task as a deferred and suspends until it completes; its result is cast to
     * Result<Unit>.
     */
    suspend fun saveGeofences(geofenceModels: List<*>?): Result<Unit> {
        val deferred = createScope(this.context as TaskContext).startDeferred(
            block = ScopedTask(this, geofenceModels, null, 7)
        )
        return deferred.await() as Result<Unit>
    }

    /**
     * True when this scope's id or any ancestor's id equals key. For example, with child id B and
     * parent id A, contains(A) walks to the parent and returns true, while an id missing from the
     * chain returns false.
     */
    operator fun contains(key: ScopeId): Boolean {
        if ((cache as ScopeId) != key) {
            val parent = default as SyncHolder?
            if (parent == null || !parent.contains(key)) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Public and mutable, so assigning it directly replaces what getInstance returns.
         */
        @JvmField
        var instance: SyncHolder? = null

        /**
         * Synchronized so concurrent first calls create a single instance. That instance is built
         * with kind 0, so context holds an empty ArrayDeque and the other slots are null.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): SyncHolder {
            if (instance == null) {
                instance = SyncHolder(0)
            }
            return instance!!
        }
    }
}
