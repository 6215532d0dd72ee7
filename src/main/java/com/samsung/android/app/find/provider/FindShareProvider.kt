/*
 * Answers other apps' queries and calls about people location sharing: it lists shares, reads or
 * requests a shared user's location, reports whether this device is the representative one and
 * whether the feature is available, and accepts, rejects, finishes or stops a share. onCreate
 * pulls every dependency from the Hilt singleton graph into lateinit fields, and query and call
 * must run after it. query turns a matched URI code into a MatrixCursor, while call returns a
 * Bundle whose "resultCode" gives the outcome. Repository work runs as async jobs on
 * Dispatchers.IO, and the binder thread blocks on them through futureOf(...).get(). Social ids are
 * turned into user ids through userIdMapRepository, and share records are looked up against the
 * current account's user id.
 */
package com.samsung.android.app.find.provider

import account.AccountManager2 as AccountManager
import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.future.asCompletableFuture
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.find.repository.LocationRepository
import repository.UserIdMapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import app.location2.GetRepLocationUseCase
import app.log.Logger2 as Logger
import address.MapType
import app.find.people.PeopleSyncUseCase
import app.data.prefs.AppPreferencesDataSource
import app.find.repository.PeopleShareRepository
import app.find.repository.RepDeviceRepository
import app.places.SpcRepository as SearchPlaceRepository
import app.sharing.PeopleShareController
import app.sharing.ShareSyncController
import app.sharing.ShareUseCases

@SuppressLint("ProviderReadPermissionOnly")
class FindShareProvider : ContentProvider() {
    companion object {
        /**
         * Maps the paths share, location, repDevice and isAvailable under this authority to codes
         * 0 to 3, which query switches on; any other URI matches UriMatcher.NO_MATCH (-1) and
         * query returns null.
         */
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("com.samsung.android.app.find.provider", "share", 0)
            addURI("com.samsung.android.app.find.provider", "location", 1)
            addURI("com.samsung.android.app.find.provider", "repDevice", 2)
            addURI("com.samsung.android.app.find.provider", "isAvailable", 3)
        }
    }

    /**
     * The framework creates the provider without Hilt injection, so this entry point lets onCreate
     * fetch singletons from the application component; onCreate calls each accessor once.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FindShareProviderEntryPoint {
        fun appPreferencesDataSource(): AppPreferencesDataSource
        fun shareRepository(): PeopleShareRepository
        fun locationRepository(): LocationRepository
        fun getContactInfoUseCase(): PeopleSyncUseCase
        fun acceptPeopleSharingUseCase(): ShareUseCases
        fun stopPeopleSharingUseCase(): PeopleShareController
        fun finishPeopleSharingUseCase(): ShareSyncController
        fun getRepLocationUseCase(): GetRepLocationUseCase
        fun repDeviceRepository(): RepDeviceRepository
        fun userIdMapRepository(): UserIdMapRepository
        fun accountManager(): AccountManager
    }

    /**
     * Set only in onCreate; reading any of these before onCreate has assigned them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPreferencesDataSource: AppPreferencesDataSource
    lateinit var shareRepository: PeopleShareRepository
    lateinit var locationRepository: LocationRepository
    lateinit var getContactInfoUseCase: PeopleSyncUseCase
    lateinit var acceptPeopleSharingUseCase: ShareUseCases
    lateinit var stopPeopleSharingUseCase: PeopleShareController
    lateinit var finishPeopleSharingUseCase: ShareSyncController
    lateinit var getRepLocationUseCase: GetRepLocationUseCase
    lateinit var repDeviceRepository: RepDeviceRepository
    lateinit var userIdMapRepository: UserIdMapRepository
    lateinit var accountManager: AccountManager
    lateinit var searchPlaceService : SearchPlaceRepository

    override fun onCreate(): Boolean {
        // With no context, nothing is assigned and false is returned, so the fields stay unset.
        val appContext = context?.applicationContext ?: run {
            Logger.logError("FindShareProvider", "onCreate", "context is null")
            return false
        }
        appPreferencesDataSource =
            EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).appPreferencesDataSource()
        shareRepository = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).shareRepository()
        locationRepository = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).locationRepository()
        getContactInfoUseCase = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).getContactInfoUseCase()
        acceptPeopleSharingUseCase =
            EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).acceptPeopleSharingUseCase()
        stopPeopleSharingUseCase =
            EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).stopPeopleSharingUseCase()
        finishPeopleSharingUseCase =
            EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).finishPeopleSharingUseCase()
        getRepLocationUseCase = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).getRepLocationUseCase()
        repDeviceRepository = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).repDeviceRepository()
        userIdMapRepository = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).userIdMapRepository()
        accountManager = EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java).accountManager()
        // The DI core serves the nearby-place search through its provider, not this entry point.
        searchPlaceService = (EntryPointAccessors.fromApplication(appContext, FindShareProviderEntryPoint::class.java) as app.di3.AppComponent).spcRepositoryProvider.get() as SearchPlaceRepository
        Logger.logInfo("FindShareProvider", "onCreate", ">> HIT <<")
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val uriMatcherValue = uriMatcher.match(uri)
        Logger.logInfo("FindShareProvider", "query", "uriMatcherValue : $uriMatcherValue")
        val result: Cursor? = when (uriMatcherValue) {
            0 -> {
                // get() blocks the calling binder thread until queryShareList finishes; an
                // exception thrown inside the job comes out of get() wrapped in an
                // ExecutionException.
                futureOf(CoroutineScope(Dispatchers.IO).async { queryShareList() }).get()
            }
            1 -> {
                // The selection string carries the social id itself, not an SQL clause; when it is
                // null, the caller still gets a cursor with the six location columns and no rows,
                // not null.
                if (selection == null) {
                    Logger.logInfo("FindShareProvider", "getLocationInfo", "socialId is empty")
                } else {
                    // Returns straight from this branch, skipping the assignment to result, with
                    // the same effect.
                    return futureOf(CoroutineScope(Dispatchers.IO).async { requestLocation(selection) }).get()
                }
                MatrixCursor(arrayOf("social_id", "timestamp", "latitude", "longitude", "address", "poi"))
            }
            2 -> {
                futureOf(CoroutineScope(Dispatchers.IO).async { queryIsRepDevice() }).get()
            }
            3 -> {
                val c =  MatrixCursor(arrayOf("isFindAvailable"))
                // Each check runs in its own runBlocking, and && stops at the first false, so a
                // later check runs only if the earlier ones passed; the row holds 1 only when
                // onboarding is done and the account is not a kid account.
                if (runBlocking { firstCheckFromClient() }
                    && runBlocking { secondCheckFromClient() }
                    && runBlocking { thirdCheckFromClient() }
                ) {
                    c.addRow(arrayOf(1))
                } else {
                    c.addRow(arrayOf(0))
                }
                c
            }
            else -> null
        }

        return result
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    /**
     * Every share method returns a Bundle whose "resultCode" is 300 for a missing social id, 800
     * when signed out, 100 or 600 when a client check fails, 200 when no matching record exists,
     * 1000 when the action fails, and 0 on success.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        Logger.logInfo("FindShareProvider", "query", "method : " + method)
        // Codes for the first (onboarding) and second client checks, checked in that order after
        // the sign-in check.
        val failCodeFromFirst = 100L
        val failCodeFromSecond = 600L
        val socialId: String
        when (method) {
            "acceptShare", "rejectShare", "finishShare", "stopShare" -> {
                // Missing extras and a missing key both give "", so either one yields resultCode
                // 300 before sign-in is checked.
                socialId = extras?.getString("social_id") ?: ""
                // Defaults to false when absent; passed on as the noti argument of acceptShare or
                // acceptShareSilently.
                val suppressNoti = extras?.getBoolean("suppress_noti") ?: false
                if (socialId.isEmpty()) {
                    return Bundle().apply {
                        putLong("resultCode", 300)
                    }
                }
                // Example: a non-empty social id from a signed-out device gets 800, and neither
                // client check runs.
                if(!accountManager.isSignedIn) {
                    return Bundle().apply {
                        putLong("resultCode", 800)
                    }
                }
                val firstSignalFromClient = runBlocking { firstCheckFromClient() }
                if(!firstSignalFromClient) {
                    return Bundle().apply {
                        putLong("resultCode", failCodeFromFirst)
                    }
                }
                val secondSignalFromClient = runBlocking { secondCheckFromClient() }
                if(!secondSignalFromClient) {
                    return Bundle().apply {
                        putLong("resultCode", failCodeFromSecond)
                    }
                }
                // rejectShare is handled by acceptShareSilently, and any method reaching else here
                // can only be stopShare, since the outer when admits just these four names.
                return futureOf(CoroutineScope(Dispatchers.IO).async {
                    when (method) {
                        "acceptShare" -> acceptShare(socialId, suppressNoti)
                        "rejectShare" -> acceptShareSilently(socialId, suppressNoti)
                        "finishShare" -> finishShare(socialId)
                        else -> stopShare(socialId)
                    }
                }).get()
            }
            "requestLocation" -> {
                // Same gates and codes as the share methods, except that suppress_noti is not
                // read.
                socialId = extras?.getString("social_id") ?: ""
                if (socialId.isEmpty()) {
                    return Bundle().apply {
                        putLong("resultCode", 300)
                    }
                }
                if(!accountManager.isSignedIn) {
                    return Bundle().apply {
                        putLong("resultCode", 800)
                    }
                }
                val firstSignalFromClient = runBlocking { firstCheckFromClient() }
                if(!firstSignalFromClient) {
                    return Bundle().apply {
                        putLong("resultCode", failCodeFromFirst)
                    }
                }
                val secondSignalFromClient = runBlocking { secondCheckFromClient() }
                if(!secondSignalFromClient) {
                    return Bundle().apply {
                        putLong("resultCode", failCodeFromSecond)
                    }
                }
                return futureOf(CoroutineScope(Dispatchers.IO).async {
                    requestLocationResult(socialId)
                }).get()
            }
            "getIntentForRepDeviceDialog" -> {
                // The three intent methods only name a package and activity for the caller to
                // launch; the package is null if the provider has no context.
                return Bundle().apply {
                    putString("pkg", context?.packageName)
                    putString("component","com.samsung.android.app.find.ui.settings.SettingsListActivity")
                }
            }
            "getIntentForStartingShare" -> {
                return Bundle().apply {
                    putString("pkg", context?.packageName)
                    putString("component","com.samsung.android.app.find.ShareActivity")
                }
            }
            "getIntentForMore" -> {
                return Bundle().apply {
                    putString("pkg", context?.packageName)
                    putString("component","com.samsung.android.app.find.ui.main.more.MoreActivity")
                }
            }
        }

        // Any method name not matched above yields null rather than a Bundle.
        return null
    }

    // Sharing people's locations is not open to child accounts.
    private suspend fun thirdCheckFromClient() = !accountManager.isKidAccount()

    /**
     * Always true, so with this body the 600 result in call is never produced.
     */
    private fun secondCheckFromClient() = true

    private suspend fun firstCheckFromClient(): Boolean {
        // The app counts as set up for other apps once its onboarding is done.
        val isFindPkgEnabled = appPreferencesDataSource.getDoneOnboarding().firstOrNull()
        // firstOrNull takes the flow's first emitted value; a flow that completes without emitting
        // gives null, which counts as not set up.
        return isFindPkgEnabled ?: false
    }

    /**
     * Reports 1 only when both ids are non-empty and equal; for example a stored representative
     * device "d1" and current device "d1" give 1, while a missing one of them becomes "" and gives
     * 0.
     */
    private suspend fun queryIsRepDevice() : MatrixCursor {
        val c =  MatrixCursor(arrayOf("isRepDevice"))

        val loadRepDevice = repDeviceRepository.loadRepDevice()?.deviceId ?: ""
        val repDeviceId = appPreferencesDataSource.getCurrentDeviceId().firstOrNull() ?: ""

        if(repDeviceId.isNotEmpty() && loadRepDevice.isNotEmpty() && repDeviceId == loadRepDevice) {
            c.addRow(arrayOf(1))
        } else {
            c.addRow(arrayOf(0))
        }

        return c
    }

    private suspend fun queryShareList(): MatrixCursor {
        // One row per share in the repository flow's first emission; rows follow that list's
        // order.
        val c = MatrixCursor(arrayOf("fromSocialId","toSocialId","createdTime","expireTime","accepted"))

        val result = shareRepository.getAllShareDataFlow().first()
        result.forEach { data ->
            c.addRow(buildShareRow(data))
        }

        return c
    }

    /**
     * The record is looked up only to confirm that a share exists, trying the outgoing direction
     * first and then the incoming one; finishSharing receives the social id exactly as passed in.
     */
    private suspend fun finishShare(socialId:String) : Bundle {
        findShareModel(socialId)
            ?: getShareRecord(socialId)
            ?: return Bundle().apply {
                putLong("resultCode", 200L)
            }

        val result = finishPeopleSharingUseCase.finishSharing(socialId, true, false)
        if(result) {
            return Bundle().apply {
                putLong("resultCode", 0L)
            }
        }
        return Bundle().apply {
            putLong("resultCode", 1000L)
        }
    }

    /**
     * Only an outgoing record, with the current account in the first lookup position, is accepted
     * here; an incoming share gives 200.
     */
    private suspend fun stopShare(socialId:String) : Bundle {
        val data = findShareModel(socialId)
            ?: return Bundle().apply {
                putLong("resultCode", 200L)
            }
        val useCase = stopPeopleSharingUseCase
        val toUserId = data.toUserId
        // The record's isSocialId field is an int flag, and only the value 1 counts as true.
        val isSocialId = data.isSocialId == 1
        // The target user id is passed in both the second and the third positions; the nested
        // async on IO is awaited at once, so the call still finishes before this method returns.
        val result = CoroutineScope(Dispatchers.IO).async {
            useCase.stopPeopleSharing(data.fromUserId, toUserId, toUserId, isSocialId, false)
        }.await()
        if(result) {
            return Bundle().apply {
                putLong("resultCode", 0L)
            }
        }
        return Bundle().apply {
            putLong("resultCode", 1000L)
        }
    }

    /**
     * Looks for an incoming share, with the other user first and the current account second; a
     * missing record or one with accepted == 1 gives 200, so accepting twice returns 200 the
     * second time.
     */
    private suspend fun acceptShare(socialId:String, noti : Boolean) : Bundle {
        val data = getShareRecord(socialId)
        if(data == null || data.accepted == 1) { // null || already accepted
            return Bundle().apply {
                putLong("resultCode", 200L)
            }
        }
        val contactInfo = fetchPeople(socialId)
        // With no contact found, an empty display name is sent.
        val phoneName = contactInfo?.displayName ?: ""
        val userId = getUserId(socialId)
        // Passes true together with the stored record's expiry and creation times.
        val result = acceptPeopleSharingUseCase.acceptPeopleShare(
            userId, phoneName, true, data.expireTime, data.createdTime, noti
        )
        if(result) {
            return Bundle().apply {
                putLong("resultCode", 0L)
            }
        }
        return Bundle().apply {
            putLong("resultCode", 1000L)
        }
    }

    /**
     * Same checks as acceptShare, but passes false and zero for both times instead of the record's
     * times.
     */
    private suspend fun acceptShareSilently(socialId:String, noti : Boolean) : Bundle {
        val data = getShareRecord(socialId)
        if(data == null || data.accepted == 1) { // null || already accepted
            return Bundle().apply {
                putLong("resultCode", 200L)
            }
        }
        val contactInfo = fetchPeople(socialId)
        val phoneName = contactInfo?.displayName ?: ""
        val userId = getUserId(socialId)
        val result = acceptPeopleSharingUseCase.acceptPeopleShare(
            userId, phoneName, false, 0, 0, noti
        )
        if(result) {
            return Bundle().apply {
                putLong("resultCode", 0L)
            }
        }
        return Bundle().apply {
            putLong("resultCode", 1000L)
        }
    }

    /**
     * Needs a mapped user id and an accepted incoming share (accepted == 1), otherwise 200; it
     * asks for a fresh location and does not return one.
     */
    private suspend fun requestLocationResult(socialId: String) : Bundle {
        val userId = getUserId(socialId)
        if(userId.isEmpty()) {
            return Bundle().apply {
                putLong("resultCode", 200L)
            }
        }
        val data = getShareRecord(socialId)
        if(data == null || data.accepted != 1) {
            return Bundle().apply {
                putLong("resultCode", 200L)
            }
        }


        // The stored list is tried first; fetchRepDevice is called only when no stored device
        // matches the user or its device id is null.
        val repDeviceId = repDeviceRepository.getRepDevice(userId).firstOrNull() ?:
        repDeviceRepository.fetchRepDevice(userId)
        if(repDeviceId.isEmpty()) {
            return Bundle().apply {
                putLong("resultCode", 1000L)
            }
        }

        // A null response is turned into a failure, so it is handled like an error.
        val result = getRepLocationUseCase.requestLocation(repDeviceId, userId, "PEOPLE", MapType.SHARE_PROVIDER)
            ?: Result.failure(Exception("no location"))

        // onFailure is inline, so this return leaves requestLocationResult with 1000 and the
        // success bundle below is never built.
        result.onFailure {
            return Bundle().apply {
                putLong("resultCode", 1000L)
            }
        }

        return Bundle().apply {
            putLong("resultCode", 0L)
        }
    }

    private suspend fun requestLocation(socialId: String): Cursor {
        val c = MatrixCursor(arrayOf("social_id", "timestamp", "latitude", "longitude", "address","poi"))

        // userId에 해당하는 위치 정보를 조회한다.(정보가 없다면 return)
        val data = locationRepository
            .observeAllLocations()
            .first().orEmpty()
            .firstOrNull {
                // Keeps the first location in the repository's first emission, or an empty list if
                // that is null, whose deviceId equals the user's representative device; the user
                // id and device are looked up again for each location checked.
                it.deviceId == repDeviceRepository.getRepDevice(getUserId(socialId)).firstOrNull()
            } ?: return c

        // At most one row is added; when no location matched, the cursor came back empty above.
        c.addRow(buildLocationRow(data, socialId))

        return c
    }

    private suspend fun getUserId(socialId: String) : String {
        val userId = userIdMapRepository.getUserId(socialId, false)
        return userId
    }

    /**
     * Uses the account info's user id when it is non-empty, otherwise suspends on waitForSAInfo
     * for it.
     */
    private suspend fun getCurrentAccountId(): String {
        val accountId = accountManager.buildAccountInfo().userId
        if (accountId.isNotEmpty()) {
            return accountId
        }
        return accountManager.waitForSAInfo().userId
    }

    private suspend fun getShareRecord(socialId:String) : PeopleShareModel? {
        // The parameter is shadowed, so the lookup uses the mapped user id in the first position
        // and the current account in the second.
        val socialId = getUserId(socialId) // socialId로 전달되어도 userId에서 검색한다.
        return shareRepository.getUserShareData(socialId, getCurrentAccountId())
    }

    private suspend fun findShareModel(socialId:String) : PeopleShareModel? {
        // The current account goes first, opposite to getShareRecord; the raw id is tried first
        // and the mapped user id only when that finds nothing, so either form of id finds the
        // record.
        val shareModelUserId = shareRepository.getUserShareData(getCurrentAccountId(), socialId)
        shareModelUserId ?.let {
            return shareModelUserId
        } ?: run {
            val userId = getUserId(socialId)
            return shareRepository.getUserShareData(getCurrentAccountId(), userId)
        }
    }

    private suspend fun buildShareRow(data: PeopleShareModel) : Array<out Any?> {
        val fromSocialId = userIdMapRepository.getSocialId(data.fromUserId, false)
        // When isSocialId is 1, the stored target is already a social id and is used as is; the
        // sharer's id is always mapped.
        val toSocialId = if(data.isSocialId == 1) data.toUserId
        else userIdMapRepository.getSocialId(data.toUserId, false)

        val createdTime = data.createdTime
        val expireTime = data.expireTime
        // The column order must match the header built in queryShareList.
        return arrayOf(fromSocialId, toSocialId, createdTime, expireTime, data.accepted)
    }

    /**
     * Latitude and longitude stay strings as stored; the poi column is "" when no nearby place is
     * found.
     */
    private suspend fun buildLocationRow(data : LocationModel, socialId: String) : Array<out Any?> {
        return arrayOf(
            socialId,
            data.timestamp,
            data.latLng.lat,
            data.latLng.lng,
            data.address,
            getPoi(data.latLng.lat, data.latLng.lng)
        )
    }

    /**
     * Uses the name of the first nearby place; an empty list gives "", and a failure is logged and
     * also gives "".
     */
    private suspend fun getPoi(lat : String, lng : String) : String {
        var poi = ""
        searchPlaceService.getNearbyPlaces(lat, lng).onSuccess { list ->
            poi = list.firstOrNull() ?.name ?: ""
        }.onFailure { e ->
            Logger.logError("FindShareProvider", "getPoi", "onFailure - $e")
        }
        return poi
    }

    /** The provider answers a binder call synchronously: the async work's result is waited for. */
    private fun <T> futureOf(deferred: Deferred<T>) = deferred.asCompletableFuture()

    /** The contact of a user id (PeopleSyncUseCase's Java form takes the continuation). */
    private suspend fun fetchPeople(userId: String): PeopleModel? =
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> getContactInfoUseCase.fetchPeople(userId, cont, true) } as PeopleModel?

    /** The representative device of a user, from the stored ones. */
    private suspend fun RepDeviceRepository.getRepDevice(userId: String): Flow<String?> =
        observeAllRepDevices().map { list -> list.firstOrNull { it.userId == userId }?.deviceId }
}
