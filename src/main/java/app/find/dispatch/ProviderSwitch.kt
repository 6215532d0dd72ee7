/*
 * Packs many unrelated zero-argument actions into one function object. The constructor stores an
 * untyped arg and an integer kind, and invoke casts arg to the type that kind expects and runs
 * only that branch. Branches range from reading fragment arguments with defaults, through building
 * database helpers and API objects from environment-dependent base URLs, to clearing scheduled
 * work and starting screens. Branches share no state, and each invoke redoes its work from arg
 * alone. A kind that does not match arg's real type throws ClassCastException at the cast.
 */
package app.find.dispatch

import accountimpl.AccountManagerImpl
import analytics.AnalyticsLogger
import analytics.EventId
import analytics.ScreenId
import android.app.Activity
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import api.CommonHeaderInterceptor
import app.find.network.FindApi
import api.FindApiProvider
import api.FindApiService
import app.find.network.NoticeApi
import api.NoticeApiProvider
import api.NoticeAuthApi
import api.NoticeAuthApiProvider
import api.RawUrlApi
import api.RawUrlApiProvider
import api.SmartThingsApi
import api.SmartThingsApiProvider
import binding.ActivityMainBinding
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.FindApplication
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment
import de.OwnerTypeFactory
import detail.DeviceDetailScreen
import detail.DeviceDetailViewModel
import detailaction.DetailAction
import deviceinfo.DeviceInfoFragment
import devicetype.DeviceTypeInfo
import devicetype.DeviceTypeSource
import format.ValueFormatter
import gcm.GcmTask
import gcm.GcmViewModel
import history.HistoryTabFragment
import java.io.File
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leftbehind.LeftBehindAlertMainFragment
import log.FindLog
import notification.NotificationHelper
import people.AddPeopleHandler
import receive.ReceiveTabFragment
import receive.ReceiveTabHostFragment
import sharing.LocationShareFragment
import sharing.ShareMessageFragment
import snackbar.SnackBarUtil
import transition.ActivityOptionsHelper

/**
 * Holds the pair fixed at construction: kind selects the branch, and arg must be of the type that
 * branch casts to. For example, kind 1 needs a DeviceInfoFragment.
 */
class ProviderSwitch(
    @JvmField val arg: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Returns the branch's value, or Unit for branches run only for their effects. Kinds 0 to 26
     * are matched explicitly, and every other value, negative ones included, falls to the
     * GcmViewModel branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Passes the mapping to the factory twice: once as itself and once as its own ownerType.
        0 -> (arg as ListOwnerTypeMapping).let { provider ->
            OwnerTypeFactory.create(provider, provider.ownerType)
        }
        // requireArguments throws if the fragment has no arguments, and a missing device_id key
        // gives the empty string.
        1 -> (arg as DeviceInfoFragment)
            .requireArguments()
            .getString("device_id", "")
        2 -> (arg as f1.h_2).let { helperConfig ->
            val customHelperFactory = helperConfig.b
            // Chooses the helper's name. When b is set and d is true, b is a file name under
            // noBackupFilesDir, so a b of "pins.db" is passed as the absolute path
            // noBackupFilesDir/pins.db. Otherwise b is passed unchanged, including null.
            val helper: SQLiteOpenHelper = if (customHelperFactory != null && helperConfig.d) {
                val file = File(
                    helperConfig.a.noBackupFilesDir,
                    customHelperFactory
                )
                f1.g_2(
                    helperConfig.a,
                    file.absolutePath,
                    O1.d_2(),
                    helperConfig.c,
                    helperConfig.e
                )
            } else {
                f1.g_2(
                    helperConfig.a,
                    helperConfig.b,
                    O1.d_2(),
                    helperConfig.c,
                    helperConfig.e
                )
            }
            // Write-ahead logging follows flag g and is set before the helper is returned, on both
            // paths.
            helper.setWriteAheadLoggingEnabled(helperConfig.g)
            helper
        }
        // The cast fails unless the application's accountManager is an AccountManagerImpl.
        3 -> {
            ((arg as FindApplication).accountManager as AccountManagerImpl).initialize()
            Unit
        }
        // Inflates the main layout with no parent and checks for the required container child
        // before wrapping the root, which must be a ConstraintLayout.
        4 -> (arg as MainActivity)
            .layoutInflater
            .inflate(2131427341, null, false)
            .let { view ->
                if ((gc.w_2.o(view, 2131231449) as FragmentContainerView?) == null) {
                    // If gc.w_2.o finds nothing for the container id, this fails here with the
                    // resource's name instead of as a later null access.
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(2131231449)
                    )
                }
                ActivityMainBinding(view as ConstraintLayout)
            }
        // Concatenates the PIN digits with no separator, rendering each one through
        // ValueFormatter(29).
        5 -> (arg as E2eeSetPinFragment)
            .pinDigits
            .joinToString("", transform = ValueFormatter(29))
        // Kinds 6 and 7 each return a fresh iterator on every call: kind 6 over an array, kind 7
        // over any Iterable.
        6 -> (arg as Array<*>).iterator()
        7 -> (arg as Iterable<*>).iterator()
        8 -> (arg as () -> Any?).let { srcProvider ->
            // An unverified peer yields an empty list instead of failing.
            try {
                // The provider's result must be a List or the cast throws. Exceptions other than
                // SSLPeerUnverifiedException propagate.
                srcProvider() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
        // Pairs the source's id with the device type read from its device at call time.
        9 -> (arg as DeviceTypeSource)
            .let { resolver ->
                DeviceTypeInfo(
                    resolver.id,
                    resolver.device.getDeviceType()
                )
            }
        10 -> (arg as FindApiProvider)
            .let { provider ->
                val baseUrl = FindApiService.getBaseUrl(provider.context)
                // Logs the resolved base URL before building, so the chosen environment can be
                // seen in the log.
                FindLog.info(
                    "FindApiService",
                    "FindApi.retrofit.create",
                    baseUrl
                )
                // Each API branch starts a fresh builder from T4.s_2(3) and adds to builder.c an
                // entry made from a JSON instance and the application/json type. No builder state
                // carries over between calls.
                val builder = T4.s_2(3)
                (builder.c as ArrayList<Any?>).add(
                    Fb.b_2.g(FindApiService.json, Ya.b_2.t("application/json"))
                )
                builder.b(baseUrl)
                // Interceptors are added in this order: the provider's auth interceptor, then
                // CommonHeaderInterceptor. The result of he.v_2 then goes into builder.a_2.
                val clientBuilder = he.u_2()
                clientBuilder.a(provider.authInterceptor)
                clientBuilder.a(CommonHeaderInterceptor())
                builder.a_2 = he.v_2(clientBuilder)
                (builder.d as ArrayList<Any?>).add(Ge.k_2(1))
                // builder.d gets Ge.k_2(1) before builder.c() is called. Its b receives the
                // FindApi class, and the result is cast to FindApi.
                builder.c().b(FindApi::class.java) as FindApi
            }
        // Picks the production URL only when getEnv returns exactly PROD; any other value,
        // including lowercase prod, picks pre-production. Unlike kind 12, nothing is assigned to
        // builder.a_2.
        11 -> (arg as NoticeApiProvider)
            .environment
            .let { soServerEnv ->
                (if (soServerEnv.getEnv() == "PROD")
                    "https://notice.tracker-service.example"
                else
                    "https://notice-pre.tracker-service.example")
                    .let { baseUrl ->
                        val builder = T4.s_2(3)
                        (builder.c as ArrayList<Any?>).add(
                            Fb.b_2.g(FindApiService.json, Ya.b_2.t("application/json"))
                        )
                        builder.b(baseUrl)
                        (builder.d as ArrayList<Any?>).add(Ge.k_2(1))
                        builder.c().b(NoticeApi::class.java) as NoticeApi
                    }
            }
        // Uses the same exact-PROD URL choice as kind 11. Like kind 10, it also attaches the auth
        // interceptor and CommonHeaderInterceptor through builder.a_2.
        12 -> (arg as NoticeAuthApiProvider)
            .let { provider ->
                (if (provider.environment.getEnv() == "PROD")
                    "https://notice.tracker-service.example"
                else
                    "https://notice-pre.tracker-service.example")
                    .let { baseUrl ->
                        val builder = T4.s_2(3)
                        (builder.c as ArrayList<Any?>).add(
                            Fb.b_2.g(FindApiService.json, Ya.b_2.t("application/json"))
                        )
                        builder.b(baseUrl)
                        val clientBuilder = he.u_2()
                        clientBuilder.a(provider.authInterceptor)
                        clientBuilder.a(CommonHeaderInterceptor())
                        builder.a_2 = he.v_2(clientBuilder)
                        (builder.d as ArrayList<Any?>).add(Ge.k_2(1))
                        builder.c().b(NoticeAuthApi::class.java) as NoticeAuthApi
                    }
            }
        // Uses the provider's own json instance and a fixed base. No interceptors are attached and
        // nothing is added to builder.d.
        13 -> (arg as RawUrlApiProvider)
            .let { noAuthClassName ->
                val builder = T4.s_2(3)
                (builder.c as ArrayList<Any?>).add(
                    Fb.b_2.g(noAuthClassName.json, Ya.b_2.t("application/json"))
                )
                builder.b(
                    "http://dummy.base/"
                )
                builder.c().b(RawUrlApi::class.java) as RawUrlApi
            }
        14 -> (arg as SmartThingsApiProvider)
            .context
            .let { context ->
                val serverEnv: String = try {
                    // Reads the first line of server_env.dat from the app's private files. Any
                    // exception, such as a missing file, yields PROD.
                    context
                        .openFileInput("server_env.dat")
                        .bufferedReader(Charsets.UTF_8)
                        .use { reader ->
                            reader.readLine()
                        }
                } catch (e: Exception) {
                    "PROD"
                }
                FindLog.debug(
                    "FindApiService",
                    "getSmartThingsBaseUrl",
                    "serverEnv: $serverEnv"
                )
                // Only exact PRE, DEV and STG select non-production hosts; PROD and every other
                // value fall to the production host. No interceptors are attached in this branch.
                when (serverEnv) {
                    "PRE" -> "https://api-acceptance.device-hub.example"
                    "DEV" -> "https://api-dev.device-hub.example"
                    "STG" -> "https://api-staging.device-hub.example"
                    else -> "https://api.device-hub.example"
                }.let { baseUrl ->
                    val builder = T4.s_2(3)
                    (builder.c as ArrayList<Any?>).add(
                        Fb.b_2.g(FindApiService.json, Ya.b_2.t("application/json"))
                    )
                    builder.b(baseUrl)
                    builder.c().b(SmartThingsApi::class.java) as SmartThingsApi
                }
            }
        // Missing arguments and a missing key both fall back to location_check_history.
        15 -> (arg as HistoryTabFragment)
            .arguments?.getString("extra_tab_name") ?: "location_check_history"
        // Gets the notification service from the helper's held context.
        16 -> (arg as NotificationHelper)
            .contextHolder.context
            .getSystemService("notification") as NotificationManager
        17 -> (arg as oe.o_2)
            .let { fastClose ->
                try {
                    // Calls y.q(2, 0, false). An IOException is passed to c with PROTOCOL_ERROR as
                    // both codes plus the exception; other exceptions propagate.
                    fastClose.y.q(2, 0, false)
                } catch (e: IOException) {
                    oe.b_2.PROTOCOL_ERROR.let { protocolError ->
                        fastClose.c(protocolError, protocolError, e)
                    }
                }
                Unit
            }
        // Returns a new DetailAction built from the screen and the constant 6.
        18 -> (arg as DeviceDetailScreen).let { context ->
            DetailAction(context, 6)
        }
        // Logs the add-people event first. If the step-up guard is verified, the add-people UI is
        // shown directly. Otherwise the guard's intent is launched for a result, or the UI is
        // shown directly when createIntent returns null.
        19 -> (arg as AddPeopleHandler)
            .let { activityResultLauncher ->
                AnalyticsLogger.sendEvent(
                    ScreenId.DEVICE_DETAIL,
                    EventId.DEVICE_DETAIL_ADD_PEOPLE
                )
                (activityResultLauncher.viewModel as DeviceDetailViewModel)
                    .stepUpGuard
                    .let { stepUpGuard ->
                        if (stepUpGuard.state.verified) {
                            activityResultLauncher.showAddPeople()
                        } else {
                            stepUpGuard.createIntent()
                                .let { stepUpIntent ->
                                    if (stepUpIntent != null) {
                                        (activityResultLauncher.launcher as ActivityResultLauncher<Intent>)
                                            .launch(stepUpIntent)
                                    } else {
                                        activityResultLauncher.showAddPeople()
                                    }
                                }
                        }
                    }
                Unit
            }
        // Hands the wrapper to D1.c_2.a and returns Unit.
        20 -> (arg as u1.l_2)
            .let { workerWrapper ->
                D1.c_2.a(
                    workerWrapper
                )
                Unit
            }
        // Works in a fixed order. On API 34 and above, cancelAll runs on x1.a.b(context) first.
        // Each JobInfo id from x1.d_2.e then goes to x1.d_2.b. Next, a DAO statement runs in a
        // transaction. Last, u1.g_2.b receives i, the database and l.
        21 -> (arg as u1.p_2)
            .let { job ->
                job.j.let { workDatabase ->
                    job.h
                        .let { context ->
                            if (Build.VERSION.SDK_INT >= 34) {
                                x1.a.b(
                                    context
                                ).cancelAll()
                            }
                            (context.getSystemService("jobscheduler") as JobScheduler?).let { jobScheduler ->
                                val jobs = x1.d_2.e(context, jobScheduler)
                                // A null or empty job list skips the loop; a non-empty one must be
                                // an ArrayList or the cast throws.
                                if (jobs != null && !jobs.isEmpty()) {
                                    for (info in jobs as ArrayList<JobInfo>) {
                                        x1.d_2.b(
                                            jobScheduler,
                                            info.id
                                        )
                                    }
                                }
                                workDatabase
                                    .g()
                                    .let { dao ->
                                        val database = dao.a_2
                                        // Checks that the caller is not inside a suspending
                                        // transaction before running this blocking update.
                                        database.assertNotSuspendingTransaction()
                                        val statementHolder = dao.n
                                        statementHolder.a()
                                            .let { statement ->
                                                try {
                                                    // setTransactionSuccessful runs only if
                                                    // executeUpdateDelete returns normally. If the
                                                    // update throws, endTransaction rolls it back and
                                                    // the exception propagates.
                                                    database.beginTransaction()
                                                    try {
                                                        statement.executeUpdateDelete()
                                                        database.setTransactionSuccessful()
                                                    } finally {
                                                        database.endTransaction()
                                                    }
                                                } finally {
                                                    // The statement goes back to statementHolder.n in
                                                    // the outer finally, even when the transaction
                                                    // throws.
                                                    statementHolder.n(
                                                        statement
                                                    )
                                                }
                                            }
                                    }
                                u1.g_2.b(
                                    job
                                        .i,
                                    workDatabase,
                                    job
                                        .l
                                )
                            }
                        }
                }
                Unit
            }
        // Defaults to false when the flag is absent; requireArguments still throws if there are no
        // arguments at all.
        22 -> (arg as LocationShareFragment)
            .requireArguments().getBoolean("extra_device_location_share_on", false)
        // A missing message key yields the empty string.
        23 -> (arg as ShareMessageFragment)
            .requireArguments().getString("message", "")
        // Both receive-tab fragments default to receive_tab when their arguments or the key are
        // missing.
        24 -> (arg as ReceiveTabFragment)
            .arguments?.getString("extra_tab_name") ?: "receive_tab"
        25 -> (arg as ReceiveTabHostFragment)
            .arguments?.getString("extra_tab_name") ?: "receive_tab"
        26 -> (arg as LeftBehindAlertMainFragment)
            .let { mainFragment ->
                if (mainFragment.safePlaceCount < 10) {
                    FindLog.debug(
                        "LeftBehindAlertMainFragment",
                        "initSafePlaceList",
                        "on Add Click"
                    )
                    AnalyticsLogger.sendEvent(
                        ScreenId.NOTIFY_WHEN_LEFT_BEHIND,
                        EventId.DEVICE_DETAIL_ADD_SAFE_PLACE
                    )
                    val context: Context = mainFragment.requireActivity()
                    val hashId = mainFragment.deviceInfo().hashId
                    // Setting the package restricts the intent to activities in this app's own
                    // package.
                    val intent = Intent(
                        "com.samsung.android.app.find.PLACE_SEARCH"
                    ).apply { `package` = context.packageName }
                    // The hash id travels inside a nested bundle under hash_id, not as a top-level
                    // extra.
                    intent.putExtra(
                        "extra_depth_in_place_search",
                        bundleOf("hash_id" to hashId)
                    )
                    // A null options bundle starts the activity without options; otherwise the
                    // bundle is passed along.
                    ActivityOptionsHelper.makeOptions(
                        context,
                        true
                    ).let { bundle ->
                        if (bundle == null) {
                            context.startActivity(intent)
                        } else {
                            context.startActivity(intent, bundle)
                        }
                    }
                } else {
                    val activity: Activity = mainFragment.requireActivity()
                    // The quantity and the format argument are both 10, matching the limit checked
                    // above.
                    val str = mainFragment.resources.getQuantityString(
                        2131755014,
                        10,
                        10
                    )
                    val rootView = activity
                        .findViewById<View>(
                            android.R.id.content
                        )?.rootView
                    // Without a content view, no snackbar is shown and only an error is logged.
                    if (rootView != null) {
                        // The i field of the result from g4.n_2.i is cast to a SnackbarLayout,
                        // then passed to SnackBarUtil.show with 0 and 0.9f.
                        g4.n_2.i(
                            rootView,
                            str,
                            -1,
                            true
                        ).let { snackbar ->
                            SnackBarUtil.show(
                                snackbar.i as Snackbar.SnackbarLayout,
                                0,
                                0.9f,
                                snackbar
                            )
                        }
                    } else {
                        FindLog.error(
                            "SnackBarUtil",
                            "showSnackBar",
                            "content view is null!"
                        )
                    }
                }
                Unit
            }
        else -> (arg as GcmViewModel)
            .let { gcmViewModel ->
                if (gcmViewModel.needsRefresh) {
                    // Runs the refresh in a new IO-dispatcher scope with no parent job. This call
                    // returns without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = GcmTask(
                            gcmViewModel,
                            null,
                            1
                        )
                    )
                }
                // pendingJob and isWaiting are cleared whether or not a refresh was launched.
                gcmViewModel.pendingJob = null
                gcmViewModel.isWaiting = false
                Unit
            }
    }
}
