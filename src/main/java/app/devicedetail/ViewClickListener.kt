/*
 * Dispatches a view click to one of many unrelated handlers chosen by the kind fixed at
 * construction. Kinds 0 to 28 each have a branch, and any other value falls to the last one, which
 * toggles a SwitchItem. Each branch casts target to the one type it expects, so pairing a kind
 * with the wrong target throws ClassCastException only when the click arrives. The listener keeps
 * no state of its own. The clicked view matters only where a branch reads its id, looks it up, or
 * uses or forwards it.
 */
package app.devicedetail

import account.MultiStateContinuation
import app.appbar.TabSelectedListener
import app.common.NavControllers
import app.consent2.ConsentType
import app.coroutines.CoroutineLauncher
import app.data.prefs.NotifyTime
import app.device.ui.DefaultDispatcher
import app.dialogs.ConsentDialogs
import app.find.coroutine.SyncStateCoroutine
import app.find.coroutine3.ListenerViewHolder
import app.intents.StringFormatter
import app.milebex.viewer.MileBexGuideFragment
import app.milebex.viewer.MileBexSetFragment
import app.milebex.viewer.MileBexViewerFragment
import syvotor.SyvoTorFragment
import app.locationhistory.LocationHistoryIntroFragment
import app.navigation.FragmentNavigation
import app.notifytime.NotifyTimeDialogFragment
import app.scheduler.IoDispatcher
import app.ui.binding.BaseLinkBinding
import ui.notifications.NotificationsListFragment
import app.settings.ui.SettingsBaseFragment
import app.blocks.SuspendBlock
import app.e2ee.E2eeInputPinDialog
import app.e2ee.SettingsConfirmDialogFragment
import app.widget.ExpandableRunnable
import app.work.BitmapUtils
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.O0
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.model.view.ViewPagerAppBarView
import com.google.android.material.chip.SeslExpandableContainer
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeEditFragment
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeViewerFragment
import com.samsung.android.app.find.ui.notices.NoticeDetailFragment
import com.samsung.android.app.find.ui.notices.NoticeFragment
import com.samsung.android.app.find.ui.onboarding.PermissionNotifyFragment
import com.samsung.android.app.find.ui.settings.SettingsListActivity
import com.samsung.android.app.find.ui.settings.childlocationsharing.DisclaimerActivity
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment
import com.samsung.android.app.find.ui.widget.FindDropDownLayout
import com.samsung.android.app.find.ui.widget.GridItem
import com.samsung.android.app.find.ui.widget.SwitchItem

// Shared click listener; [kind] selects which handler runs for [target].
class ViewClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Branches are independent of each other. Only branch 28 returns early, and only when its grid
     * item needs a network and none is active.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Moves up one level in the nav graph on every click, with no check of the
                // screen's state.
                val target = target as LockPinEditFragment
                val fragment = target
                FragmentNavigation.findNavController(fragment).navigateUp()
            }

            1 -> {
                val target = target as LostModeEditFragment
                val fragment = target
                // Navigation up is skipped while the view model's current uiState value is a
                // DefaultDispatcher, so a click in that state does nothing. Any other state leaves
                // the screen.
                if (fragment.lostModeViewModel.uiState.value !is DefaultDispatcher) {
                    NavControllers.find(fragment)
                        .navigateUp()
                }
            }

            2 -> {
                val target = target as LostModeGuideFragment
                val fragment = target
                FragmentNavigation.findNavController(fragment)
                    .navigateUp()
            }

            3 -> {
                val target = target as LostModeViewerFragment
                val fragment = target
                FragmentNavigation.findNavController(fragment)
                    .navigateUp()
            }

            // Kinds 4, 8 and 14 defer to the fragment's own backHandler rather than navigating
            // here.
            4 -> (target as LocationHistoryIntroFragment).backHandler.handle()
            // Kinds 5 to 7 run the same Y().p().U() chain on three MileBex fragments. What that
            // chain does is decided in those members.
            5 -> (target as MileBexGuideFragment).Y().p().U()
            6 -> (target as MileBexSetFragment).Y().p().U()
            7 -> (target as MileBexViewerFragment).Y().p().U()
            8 -> (target as SyvoTorFragment).backHandler.handle()
            9 -> {
                // The flag e is flipped before a() runs and before the ExpandableRunnable is
                // posted, so both see the new value. Posting defers the runnable until after this
                // click returns.
                val expandableContainer = target as SeslExpandableContainer
                expandableContainer.e = !expandableContainer.e
                expandableContainer.a()
                expandableContainer.post(ExpandableRunnable(expandableContainer, 1))
            }

            10 -> {
                val baseLinkBinding = target as BaseLinkBinding
                val binding = baseLinkBinding
                // The first checkbox acts as a master. Its state after the click is copied to the
                // second and third, so checking it checks both and unchecking it clears both.
                // Changes to the other two are not copied back here.
                val checked = binding.firstCheckBox.isChecked
                binding.thirdCheckBox.setChecked(checked)
                binding.secondCheckBox.setChecked(checked)
            }

            // Forwards to the view holder's listener without reading the view, so every view given
            // this listener fires the same onAction.
            11 -> (target as ListenerViewHolder).listener.onAction()
            12 -> {
                val target = target as NoticeDetailFragment
                val fragment = target
                FragmentNavigation.findNavController(fragment)
                    .navigateUp()
            }

            13 -> {
                val target = target as NoticeFragment
                val fragment = target
                // Unlike kinds 2, 3 and 12, which navigate up, this branch calls finish on
                // whatever Y() returns.
                fragment.Y().finish()
            }

            14 -> (target as NotificationsListFragment).backHandler.handle()
            15 -> {
                val target = target as NotifyTimeDialogFragment
                val context = target.a0()
                val fragment = target
                val notifyTimeViewModel =
                    fragment.viewModel.value
                // Worked mapping: 2131231844 gives Ten_days, 2131231846 gives Twenty_days and
                // 2131231848 gives Thirty_days. Any other id, 2131231849 included, gives Always.
                val notifyTime = when (view.id) {
                    2131231844 -> NotifyTime.Ten_days
                    2131231846 -> NotifyTime.Twenty_days
                    2131231848 -> NotifyTime.Thirty_days
                    else -> NotifyTime.Always
                }
                // Persists the chosen NotifyTime through a SuspendBlock handed to
                // CoroutineLauncher.launch, with a scope from the view model and
                // IoDispatcher.instance. The worker handling below is chosen from view.id again,
                // not from that value.
                CoroutineLauncher.launch(
                    androidx.lifecycle.a0_2.i(notifyTimeViewModel),
                    IoDispatcher.instance,
                    null,
                    SuspendBlock(notifyTimeViewModel, notifyTime, null, 3),
                    2
                )
                // Only id 2131231849 cancels the update worker. Every other id reschedules it and
                // also cancels notify_time_first_check.
                if (view.id == 2131231849) {
                    BitmapUtils.cancelWork(context, "notify_time_update_worker")
                } else {
                    // Value passed to scheduleWork: 2131231844 gives 10 and 2131231846 gives 20.
                    // Any other id, 2131231848 included, gives 30.
                    val notifyType = when (view.id) {
                        2131231844 -> 10L
                        2131231846 -> 20L
                        else -> 30L
                    }
                    BitmapUtils.scheduleWork(notifyType, "notify_time_update_worker", context)
                    BitmapUtils.cancelWork(context, "notify_time_first_check")
                }
                // Called with false, false after the work calls, whichever id was clicked.
                fragment.j0(false, false)
            }

            16 -> {
                val target = target as PermissionNotifyFragment
                val fragment = target
                // Starts a MultiStateContinuation for the fragment in a scope built from
                // fragment.u(). The click does nothing else.
                CoroutineLauncher.launch(
                    androidx.lifecycle.a0_2.g(
                        fragment.u()
                    ), null, null,
                    MultiStateContinuation(
                        fragment,
                        null,
                        25
                    ),
                    3
                )
            }

            17 -> {
                val container = target as O0
                val adapter = container.b

                // Nothing happens while b is null or when getViewpager gives null. The casts of b
                // to TabSelectedListener and of appBarView to ViewPagerAppBarView throw if the
                // types differ.
                if (adapter != null) {
                    // The clicked view's index in a picks the page, so the order of a must match
                    // the pager's page order. That index is passed with true to the pager's c.
                    val indexOf = container.a.indexOf(view)
                    val viewPager2: ViewPager2? =
                        ((adapter as TabSelectedListener).appBarView as ViewPagerAppBarView).getViewpager()
                    viewPager2?.c(
                        indexOf,
                        true
                    )
                }
            }

            18 -> {
                val target = target as com.google.android.material.datepicker.u_2
                // k1's enabled state is set from o0().O() before i1 toggles. X0 then flips, so 1
                // becomes 0 and any other value becomes 1, and s0 and r0 run with the new value.
                target.k1.setEnabled(target.o0().O())
                target.i1.toggle()
                val materialButton = target.i1
                target.X0 = if (target.X0 != 1) 1 else 0
                target.s0(materialButton)
                target.r0()
            }

            19 -> {
                val tfv = target as com.google.android.material.textfield.c_2
                // The text is cleared and p() called only when the field holds an EditText. With a
                // null field the click does nothing.
                val editText: EditText? = tfv.i
                if (editText != null) {
                    val editable: Editable? =
                        editText.getText()
                    editable?.clear()
                    tfv.p()
                }
            }

            20 -> (target as com.google.android.material.textfield.h_2).t()
            21 -> {
                val delegate = target as com.google.android.material.textfield.t_2
                val textView: TextView? = delegate.f
                if (textView != null) {
                    // The selection end is read before the swap and set again after it, so the
                    // cursor stays where it was. TextView reports a negative value when there is
                    // no selection, and that value is not restored.
                    val selectionEnd = textView.getSelectionEnd()
                    // Toggles between plain text and PasswordTransformationMethod. A masked field
                    // becomes visible, and anything else, including no transformation, becomes
                    // masked.
                    if (delegate.f != null && delegate.f.getTransformationMethod() is PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null)
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    // p() runs after every toggle, once the new transformation and cursor are in
                    // place.
                    delegate.p()
                }

            }

            22 -> {
                val fragment =
                    target as SettingsBaseFragment
                // Inside SettingsListActivity, the click finishes Y() when the top back-stack
                // entry's destination id is 2131232030, and navigates up otherwise. Outside it,
                // the Y().p().U() chain is used, as in kinds 5 to 7.
                if (fragment.Y() is SettingsListActivity) {
                    val entry =
                        NavControllers.find(fragment).backStack.lastEntry()
                    // A null top entry counts as not matching and takes the navigateUp path.
                    if (entry != null && entry.destination.id == 2131232030) {
                        fragment.Y()
                            .finish()
                    } else {
                        NavControllers.find(fragment)
                            .navigateUp()
                    }
                } else {
                    fragment.Y().p().U()
                }
            }

            23 -> {
                val target = target as DisclaimerActivity
                val activity = target
                activity.finish()
            }

            24 -> (target as E2eeInputPinDialog).verifyPin()
            25 -> {
                val target = target as E2eeSettingsFragment
                val fragment = target
                // The same tag string goes to F and to n0. A new SettingsConfirmDialogFragment is
                // made only when F returns null for that tag.
                if (fragment.Y().p()
                        .F("ConfirmResetPinDialog") == null
                ) {
                    SettingsConfirmDialogFragment().n0(
                        fragment.Y().p(),
                        "ConfirmResetPinDialog"
                    )
                }
            }

            26 -> {
                val dialog = target as AcceptLocationAllowDialog
                val connectivityManager =
                    dialog.getSystemService("connectivity") as ConnectivityManager
                // getActiveNetwork() returns null when no network is active. In that case the
                // NoNetworkDialog activity opens instead of either consent path.
                if (connectivityManager.getActiveNetwork() != null) {
                    val viewModel = dialog.viewModel

                    // Child accounts get a consent dialog and a call to g0. Other accounts go
                    // straight to a SyncStateCoroutine launched in a scope from
                    // IoDispatcher.instance.
                    if (viewModel.accountRepository.accountInfo().isChildAccount) {
                        // The Korea consent type is chosen only when countryCode equals exactly
                        // "KOR". Any other code, a lowercase one included, gets the global type.
                        val consentDialog = ConsentDialogs.newInstance(
                            (if (viewModel.accountRepository.accountInfo().countryCode.equals("KOR")) ConsentType.ALLOW_USE_OF_LOCATION_INFO_KOREA else ConsentType.ALLOW_USE_OF_LOCATION_INFO_GLOBAL),
                            ""
                        )
                        consentDialog.n0(
                            dialog.p(),
                            "ActionForChildDialogFragment"
                        )
                        // After the consent dialog is shown, g0 is given the key dialogResult,
                        // this dialog and a G_2 built from it.
                        dialog.p().g0(
                            "dialogResult", dialog,
                            androidx.fragment.app.G_2(dialog, 21)
                        )
                    } else {
                        CoroutineLauncher.launch(
                            CoroutineLauncher.scopeOf(IoDispatcher.instance),
                            null,
                            null,
                            SyncStateCoroutine(
                                dialog.viewModel,
                                null,
                                6
                            ),
                            3
                        )
                    }
                } else {
                    // The package is set to the app's own, so the intent resolves only inside this
                    // app.
                    val intent = Intent(
                        dialog,
                        NoNetworkDialog::class.java
                    )
                    intent.setPackage(dialog.getPackageName())
                    dialog.startActivity(intent)
                }
            }

            27 -> {
                val target = target as FindDropDownLayout
                val spinner = target.binding.spinner
                // Both offsets are negated. For example, a spinner at y = 48 px gets a vertical
                // offset of -48, and the horizontal offset is minus the given dimension in pixels.
                spinner.setDropDownVerticalOffset((spinner.y.toInt()) * -1)
                spinner.setDropDownHorizontalOffset(spinner.getResources()
                    .getDimensionPixelSize(2131100012) * -1)
                // performClick runs after both offsets are set, so the drop-down it opens uses
                // them.
                target.binding.spinner.performClick()
            }

            28 -> {
                val target = target as GridItem
                val gridItem = target
                val view2 = view
                var intent: Intent
                // When the item needs a network and none is active, the click opens
                // NoNetworkDialog and returns without calling the item's own listener. The same
                // intent object is passed twice to startActivitySafely.
                if (target.binding.requiresNetwork) {
                    val systemService =
                        view2.context.getSystemService("connectivity") as ConnectivityManager
                    if (systemService.getActiveNetwork() == null) {
                        intent = Intent(
                            view2.context,
                            NoNetworkDialog::class.java
                        )
                        StringFormatter.startActivitySafely(
                            view2.context,
                            intent,
                            intent
                        )
                        return
                    }
                }
                // Otherwise the click goes to the binding's onClickListener with the same view. A
                // null listener means nothing happens.
                val onClickListener = gridItem.binding.onClickListener
                onClickListener?.onClick(view2)
            }

            else -> {
                // Every kind outside 0 to 28, negatives included, lands here, so target must be a
                // SwitchItem for those kinds.
                val target = target as SwitchItem
                // A readOnly item ignores the click. Otherwise the switch is set to the opposite
                // of its current state.
                if (!target.binding.readOnly) {
                    target.setSwitchChecked(!target.binding.switchView.isChecked)
                }
            }
        }
    }
}
