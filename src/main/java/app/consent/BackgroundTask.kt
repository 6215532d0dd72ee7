/*
 * Runs one of several suspend tasks chosen by mode, casting target to the type that branch needs.
 * A target that does not match its mode's type throws ClassCastException at the cast. Branches run
 * only for their side effects and return Unit, or return a value: a list of devices, the
 * tag-device call's result, a Boolean, or what HistoryLoader.load returns. Any mode outside 0 to 6
 * falls through to the child-action branch.
 */
package app.consent

import app.history2.FindClientProvider
import app.history2.HistoryLoader
import app.find.items.WrappedFlow
import app.connection.FindSuspendLambda
import app.find.ui.RepDeviceDialogFragment
import app.find.ui.RepDeviceLoadBlock
import app.devicedetail2.DeviceManagerImpl
import app.find.network.ApiServiceHolder
import app.find.network.FindServiceApi
import account.SAManager
import app.location2.PostCurrentLocationUseCase
import app.fragment.ChildActionDialogFragment
import app.fragment.ChildActionCheckBlock

import app.request.FindDataRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import java.io.IOException

// Runs one suspend task against [target]; [mode] selects the task.
class BackgroundTask(
    val mode: Int,
    val target: Any,
) : suspend () -> Any? {
    /**
     * Modes 0, 4 and 5 and the fallback branch return Unit; the other modes return a value.
     */
    override suspend fun invoke(): Any? {
        when (mode) {
            0 -> {
                ShareLocationFragment.reload(target as ShareLocationFragment)
                return Unit
            }
            1 -> {
                val deviceManager: DeviceManagerImpl = (target
                as FindClientProvider).client().resources().stDeviceResource
                val wrappedFlow = WrappedFlow(
                    FindSuspendLambda(deviceManager, null, 11),
                )
                // Only the first emission of the flow is taken; if the flow emits nothing,
                // firstOrNull yields null, which becomes an empty list, so this branch never
                // returns null.
                val it = wrappedFlow.firstOrNull() as List<*>?
                val it3: List<*> = if (it == null) {
                    emptyList<Any?>()
                } else {
                    it
                }
                return it3
            }
            2 -> {
                val findDataRequest: FindDataRequest = target as FindDataRequest
                val api: FindServiceApi = (findDataRequest.apiHolder
                as ApiServiceHolder).getApi()
                // The account context is built first and passed as the only argument to
                // getTagDevices.
                val context: String = (findDataRequest.accountManager
                as SAManager).buildAccountInfo().context
                return api.getTagDevices(context)
            }
            3 -> {
                // A null from the provider is reported as false.
                return (target as PostCurrentLocationUseCase).locationProvider.getCurrentDeviceAllowToBeFound() ?: false
            }
            4 -> {
                // withContext suspends until the block finishes on the IO dispatcher, so Unit is
                // returned only after it completes.
                withContext(
                    context = Dispatchers.IO,
                    block = RepDeviceLoadBlock(
                        (target as RepDeviceDialogFragment).viewModel.value,
                        null,
                        1,
                    ),
                )
                return Unit
            }
            5 -> {
                val migration = target as k0.c_2
                val preferences = migration.e.value
                val edit = preferences.edit()
                val keys = migration.f
                // A non-null f removes only the keys it holds; a null f clears every entry in the
                // preferences.
                if (keys != null) {
                    val it = keys.iterator()
                    while (it.hasNext()) {
                        edit.remove(it.next())
                    }
                } else {
                    edit.clear()
                }
                // commit writes synchronously and returns false on failure, and a false result is
                // raised as an IOException.
                val z = edit.commit()
                if (!z) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }
                // The preferences are read again after the commit; k0.a.a is called only when no
                // entries remain and both c and d are non-null.
                if (migration.e.value.all.isEmpty()) {
                    val context = migration.c
                    val name = migration.d
                    if (context != null && name != null) {
                        k0.a.a(context, name)
                    }
                }
                // f is cleared only after a successful commit, so when the IOException is thrown
                // its keys are still in place.
                if (keys != null) {
                    keys.clear()
                }
                return Unit
            }
            6 -> {
                return (target as HistoryLoader).load()
            }
            else -> {
                val fragment = target as ChildActionDialogFragment
                // The dialog is shown directly only when permissions are granted and
                // guardianAgreed is false or null; otherwise ChildActionCheckBlock runs on the IO
                // dispatcher.
                if (fragment.viewModel.permissions.isGranted() && fragment.guardianAgreed != true) {
                    fragment.showActionForChildDialog()
                } else {
                    withContext(
                        context = Dispatchers.IO,
                        block = ChildActionCheckBlock(
                            fragment,
                            null,
                            1,
                        ),
                    )
                }
                return Unit
            }
        }
    }
}
