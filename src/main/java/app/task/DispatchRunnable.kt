/*
 * Packs one small deferred action into a Runnable: the constructor stores an integer kind and two
 * untyped operands, and run() casts first and second to the types that kind expects before acting
 * on them. The kinds cover listener notification, provider wiring, thread setup, future
 * completion, UI updates for several fragments, token fetches, serial task execution, touch
 * delegates and work cancellation. Any kind outside 0 to 28 falls through to the stop-work branch.
 * A caller must pair each kind with operands of exactly the expected types and in the expected
 * order, or the casts in run() throw.
 */
package app.task

import android.animation.AnimatorInflater
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import app.activity.ActivityCallback
import app.common.TouchDelegateRequest
import app.common.ViewManagerDefaults
import app.common.WorkId
import app.components.DeferredProvider
import app.components.LazyProviderSet
import app.databinding.SignalLayoutBinding
import app.dialog.DialogViewBinder
import app.e2ee.PinInputFragment
import app.executor.TaskFuture
import app.executor.ThreadSettings
import app.find.async.ProximityTransportImpl
import app.find.items.ItemsFragment
import app.find.items.ItemsToggleHandler
import app.font.FontCallback
import app.futures.FutureHolder
import app.inject.ValueProvider
import app.listeners.ActivityInitListener
import app.log.Logger2
import app.nearby.ui.NearbyViewCallback
import app.nearby.ui.NearbyViewType
import app.nearby.ui.SearchNearbyFragment
import app.nearby.ui.SignalViewHelper
import app.people.MemberListFragment
import app.people.model.MemberItem
import app.signal.SignalUpdateCallback
import app.stream.EventStream
import app.stream.event.StreamEvent
import app.tabs.TabItemView
import app.tasks.TaskCompletion
import app.tokens.TokenSource
import app.touch.CompositeTouchDelegate
import app.touch.TouchDelegateConsumer
import app.touch.TouchInsets
import app.trackers.StateListener
import app.util.ValueConsumer
import app.widget.PinFieldAction
import app.work.ExecutionListener
import app.work.StartStopToken
import app.work.WorkManagerCore
import app.work.WorkProcessor
import app.workrunner.WorkLauncher
import app.workscheduler.StopWorkRequest
import app.workutils.SerialTaskExecutor
import app.workutils.WorkCancellation
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.F_2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import com.samsung.android.app.find.ui.widget.E2eePinEditText
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Callable

// Runs one of several deferred actions, selected by kind.
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable
{
    // Builds a kind 12 action and swaps the argument order, so the list becomes first and the
    // fragment second, as that branch reads them.
    constructor(callable_future: ItemsFragment, throwable: List<*>) : this(12, throwable, callable_future)


    // Runs on whichever thread calls it and switches no threads itself. Kind 4 changes the calling
    // thread's priority and policy.
    override fun run() {
        when (kind) {
            0 -> {
                // currentState is read inside the loop, once per listener and in list order.
                val tracker = second as StateTracker
                (first as List<*>).forEach { (it as StateListener).onStateChanged(tracker.currentState) }
            }
            1 -> {
                val transport = first as ProximityTransportImpl
                val data = second as ByteArray
                // When receiveCallback is null the bytes are discarded without error.
                transport.receiveCallback?.onReceiveData(data)
            }
            2 -> {
                val provider = first as DeferredProvider
                val newProvider = second as ValueProvider
                // Any delegate other than the EMPTY marker means a provider was already installed,
                // so this throws before changing any state.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.");
                }

                // Under the provider's lock, clears handler and installs the new delegate as one
                // step, and yields the handler as it was before clearing.
                val handler = synchronized (provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = newProvider
                    current
                }
                handler!!
            }
          3 -> {
                val providerSet = first as LazyProviderSet
                val newProvider = second as ValueProvider
                synchronized(providerSet){
                    // Under the set's lock: while values is null the provider waits in
                    // pendingProviders; otherwise it is resolved at once with get() and its value
                    // added.
                    if (providerSet.values == null) providerSet.pendingProviders.add(newProvider)
                    else providerSet.values.add(newProvider.get())
                }

            }
            4 -> {
                val settings = first as ThreadSettings
                val task = second as Runnable
                // Priority and StrictMode policy are applied to the current thread before the task
                // runs, so the task executes under them. A null policy leaves the thread's
                // existing policy unchanged.
                Process.setThreadPriority(settings.priority)
                val threadPolicy = settings.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                task.run()
            }
            5 -> {
                val callable = first as Callable<*>
                val future = (second as FutureHolder).future as TaskFuture
                // The future receives either the callable's result or the Exception it throws.
                // Throwables that are not Exceptions are not caught and leave run().
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            6 -> {
                val fragment: SearchNearbyFragment = first as SearchNearbyFragment
                val deviceModel: FindingDeviceModel = second as FindingDeviceModel
                // If the view is Searching, changeView keeps Searching and passes a callback
                // holding the device model. In any view other than Found or Signal, Found is shown
                // and then changeView to Searching runs with no callback. Found or Signal is left
                // unchanged.
                val currentView = fragment.viewManager.currentView()
                Logger2.d("SearchNearbyFragment", "foundEvent", "currentView : " + currentView)
                if (currentView == NearbyViewType.Searching) {
                    fragment.viewManager.changeView(NearbyViewType.Searching, NearbyViewCallback(fragment, deviceModel, 1))
                } else if (currentView != NearbyViewType.Found && currentView != NearbyViewType.Signal) {
                    ViewManagerDefaults.showView(fragment.viewManager, NearbyViewType.Found, deviceModel, null, 12);
                    fragment.viewManager.changeView(NearbyViewType.Searching, null)
                }

            }
            7 -> {
                val viewHelper = first as SignalViewHelper
                val signalStrongData = second as SignalUpdateCallback
                // The loading and guide views are hidden and the layout is recolored before
                // onSignalUpdated runs, so the callback only runs after the layout has changed.
                viewHelper.binding.signalLayout.loadingView.setVisibility(View.GONE)
                var signalLayout: SignalLayoutBinding = viewHelper.binding.signalLayout
                signalLayout.guideView.setVisibility(View.GONE)
                signalLayout.statusText.setTextColor(viewHelper.context.getColor(R.color.location_address_color))
                signalLayout.signalBackground.background = viewHelper.context.getDrawable(R.drawable.pfp_signal_background)
                signalLayout.signalInnerBackground.background = viewHelper.context.getDrawable(R.drawable.pfp_signal_background_inner)
                signalStrongData.onSignalUpdated()
            }
            8 -> {
                val workManager = first as WorkManagerCore
                // Cancellation is looked up by the UUID's string form.
                val uuid = (second as UUID).toString()
                WorkCancellation.cancelById(uuid, workManager)
            }
            9 ->{
                val dialog = first as DialogViewBinder
                val nestedDialog = second as View
                dialog.bind(nestedDialog)
            }
            10->{
                val button = first as ItemsToggleHandler
                // Sets the toggle to the inverse of the passed Boolean: true unchecks it and false
                // checks it.
                button.setToggleChecked(!(second as Boolean))
            }
            11->{
                val fragment = first as ItemsFragment
                val listItem = second as ItemUiModel
                // Hands the single changed item to the adapter rather than a whole new list.
                fragment.adapter.updateItem(listItem)
            }
            12->{

                val frag = second as ItemsFragment
                val itemUiModel = first as List<*>
                // The empty view shows only when the list is empty and isListLoaded is true. For
                // example, an empty list before loading finishes gives GONE.
                frag.binding.emptyView.visibility = (if (itemUiModel.isEmpty() && frag.isListLoaded) View.VISIBLE else View.GONE)
            }
            // Tells the job scheduler the job is done and passes false, so the job is not
            // rescheduled.
            13 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            14 -> (first as FontCallback).onFontLoaded(second as Typeface)
            15->{
                val fragment = first as MemberListFragment
                val data = second as MemberItem
                // Updates one member row, passing true along with the item.
                fragment.adapter.updateItem(data, true)
            }
            16 -> (first as EventStream).emit(second as StreamEvent)
            17 -> {
                // The result of firebaseMessaging.a() becomes the completion's result. An
                // Exception from that call or from setResult is set on completion.task instead.
                val firebaseMessaging = first as FirebaseMessaging
                val completion: TaskCompletion = second as TaskCompletion
                try {
                    val token = firebaseMessaging.a()
                    completion.setResult(token)
                } catch (e2: Exception) {
                    completion.task.setException(e2)
                }
            }
            18 -> {
                val tokenSource = first as TokenSource
                val completion: TaskCompletion = second as TaskCompletion
                try {
                    // Same pattern as kind 17, with the token coming from tokenSource.fetchToken()
                    // on the calling thread.
                    val token = tokenSource.fetchToken()
                    completion.setResult(token)
                } catch (e2: Exception) {
                    completion.task.setException(e2)
                }
            }
            19 -> {
                val runnable = first as java.lang.Runnable
                val pending = second as SerialTaskExecutor
                // The finally block makes scheduleNext run even when the runnable throws, so the
                // executor moves on to its next task. The exception still propagates afterwards.
                try {
                    runnable.run()
                } finally {
                    pending.scheduleNext()
                }
            }
            20 -> {
                val touchDelegateComposite = first as TouchDelegateRequest
                val delegateConsumer = second as TouchDelegateConsumer
                // Builds one composite delegate on the request's view and lets every queued
                // consumer add to it. Only then is it handed to delegateConsumer, which therefore
                // receives it already filled.
                val touchDelegate = CompositeTouchDelegate(touchDelegateComposite.view as View)
                for (delegate in touchDelegateComposite.consumers as LinkedList<ValueConsumer>) {
                    delegate.accept(touchDelegate)
                }
                delegateConsumer.accept(touchDelegate)
            }
            21 -> {
                val pending = first as SerialTaskExecutor
                val runnable = second as java.lang.Runnable
                try {
                    runnable.run()
                } finally {
                    pending.scheduleNext()
                }
            }
            22 -> {
                // Widens the touch areas of the navigation button and the visible menu items.
                val toolBar = first as Toolbar
                val host = second as ViewGroup
                val touchDelegateGroup = CompositeTouchDelegate(host)
                // isRtl decides which horizontal side receives the extra offset for the navigation
                // view and for the first menu item.
                val isRtl = toolBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                var needsDelegate = false
                // Only when toolBar.v(toolBar.d) returns true is a delegate added for toolBar.d.
                // Its vertical insets are its distances to the host's top and bottom; for example,
                // a host 56 high with the view spanning 8 to 48 gives 8 and 8. The offset
                // dimension is added on one side only.
                if (toolBar.v(toolBar.d)) {
                    val top = toolBar.d.getTop()
                    val bottomPad = host.height - toolBar.d.getBottom()
                    val offset =
                        toolBar.getResources().getDimensionPixelOffset(R.dimen.minimum_15)
                    val start = if (isRtl) offset else 0
                    val end = if (isRtl) 0 else offset
                    touchDelegateGroup.addDelegate(
                        toolBar.d,
                        TouchInsets.of(start, top, end, bottomPad)
                    )
                    needsDelegate = true
                }
                var menuView: ActionMenuView? = null
                // Only the first ActionMenuView child of host is used; later ones are ignored.
                for (i in 0 until host.childCount) {
                    val child = host.getChildAt(i)
                    if (child is ActionMenuView) {
                        menuView = child
                        break
                    }
                }
                // Each visible item gets half its measured width as top and bottom insets. Only
                // item 0, when isOverflow is false, also gets that half width horizontally: at
                // start in LTR and at end in RTL. For example, a 96 px first item gets 48 above,
                // 48 below and 48 on that side.
                if (menuView != null && menuView.getVisibility() == View.VISIBLE) {
                    for (i in 0 until menuView.childCount) {
                        val inner: View = menuView.getChildAt(i)
                        if (inner.getVisibility() == View.VISIBLE) {
                            val widthSize = inner.measuredWidth / 2
                            var isOverflow = false
                            if (inner is ActionMenuItemView) {
                                // isOverflow stays false for children that are not
                                // ActionMenuItemView.
                                isOverflow = inner.h()
                            }
                            val itemStart =
                                if (!(i == 0 && !isOverflow)) 0 else if (isRtl) 0 else widthSize
                            val itemEnd = if (!(i == 0 && !isOverflow)) 0 else if (isRtl) widthSize else 0
                            touchDelegateGroup.addDelegate(
                                inner,
                                TouchInsets.of(itemStart, widthSize, itemEnd, widthSize)
                            )
                            needsDelegate = true
                        }
                    }
                }
                // The host's touch delegate is replaced only if at least one view was added. A
                // toolbar with nothing to widen keeps its current delegate.
                if (needsDelegate) {
                    host.setTouchDelegate(touchDelegateGroup)
                }
            }
            23 -> {
                val activity = first as androidx.appcompat.app.i
                val callback = second as ActivityCallback
                // Registers a listener built from the callback and the activity on contextHelper.
                // The callback itself is not invoked here.
                activity.contextHelper.addListener(ActivityInitListener(4, callback, activity))
            }
            24 -> {
                val dateTextWatcher = first as com.google.android.material.datepicker.g_2
                val str = second as String
                val textInputLayout = dateTextWatcher.a
                val dateFormat = dateTextWatcher.c
                val context = textInputLayout.context
                // Builds a three-line error: the generic invalid-format text, the expected format
                // from str, and an example date produced by dateFormat. Spaces in the last two are
                // replaced with character 160 before display.
                val string =
                    context.getString(R.string.mtrl_picker_invalid_format)
                val format = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    str.replace(' ', 160.toChar())
                )
                val format2 = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    dateFormat.format(Date(F_2.f().timeInMillis)).replace(' ', 160.toChar())
                )
                textInputLayout.error = "$string\n$format\n$format2"
                dateTextWatcher.a()
            }
            25->{
                val listNumbers: List<*> = first as List<*>
                val shareParentFragment = second as ObtaZoParentFragment
                // An empty list changes nothing. A non-empty list hides the progress view and
                // shows the list and its explanation.
                if (!listNumbers.isEmpty()) {
                    shareParentFragment.binding18.progress.setVisibility(View.GONE)
                    shareParentFragment.binding18.obtaZoList.setVisibility(View.VISIBLE)
                    shareParentFragment.binding18.obtaZoExceptionExplain.setVisibility(View.VISIBLE)
                }
            }
            26->{
                val pinEditText = first as E2eePinEditText
                val fragmentEnd: PinInputFragment = second as PinInputFragment
                // Keeps the field's text, focuses it, posts a PinFieldAction to run later on the
                // view, and then asks the input method manager obtained via fragmentEnd to show
                // the keyboard for it.
                pinEditText.keepText = true
                pinEditText.requestFocus()
                pinEditText.post(PinFieldAction(pinEditText,3))
                val imm = fragmentEnd.a0().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(pinEditText, 1)
            }
            27->{
                val tabView = first as TabLayout
                val tabItemView = second as TabItemView
                tabItemView.setStateListAnimator(
                    AnimatorInflater.loadStateListAnimator(
                        tabView.getContext(),
                        R.animator.mtrl_tab_state_list_animator
                    )
                )
                // Moves the newly set animator straight to the tab's current state instead of
                // animating into it.
                tabItemView.getStateListAnimator().jumpToCurrentState()
            }
            28 -> {
                val request = first as WorkProcessor
                val status = second as WorkId
                // Every execution listener is notified with the id and false while request.lock is
                // held, so the loop runs under the same lock as other code that takes it.
                synchronized(request.lock) {
                    for (holder in request.executionListeners as ArrayList<ExecutionListener>) {
                        holder.onExecuted(status, false)
                    }
                }

            }
            else -> {
                // Handles kind 29 and every other unmatched kind: stops the work through the
                // request's launcher, passing the token, which may be null.
                val connectionManager = first as StopWorkRequest
                val throwable = second as StartStopToken?
                val observer = connectionManager.launcher as WorkLauncher
                observer.stopWork(throwable, 3)
            }
        }
    }
}
