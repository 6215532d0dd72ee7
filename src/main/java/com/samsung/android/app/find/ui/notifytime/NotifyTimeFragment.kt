/*
 * Asks the user how often to be notified and stores the choice. The confirm button and the radio
 * group's listener share one IntRef holding the checked id, which the click reads when tapped.
 * Confirm then saves the time and the notify flag, starts the main activity and finishes this one.
 * The back handler is added in onCreate only once the onboarding flag is read as done.
 */
package com.samsung.android.app.find.ui.notifytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.flow.first
import callbacks.FragmentBackCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNotifyTimeBinding as RadioGroupBinding
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.data.prefs.NotifyTime
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import notifytime.NotifyTimeListener
import app.notifytime.NotifyTimeViewModel

@AndroidEntryPoint
class NotifyTimeFragment : Fragment() {
    private var binding: RadioGroupBinding? = null
    private val notifyTimeViewModel: NotifyTimeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is built here but added later, from the coroutine, with this fragment
        // as its lifecycle owner, so it is removed with the fragment.
        val callback = FragmentBackCallback(this, 4)
        val value = notifyTimeViewModel
        val dismissFlag = Ref.BooleanRef()
        // The view model check runs in the lifecycle scope off the main thread's blocking path and
        // sets the flag.
        lifecycleScope.launch {
            // first() takes the current stored onboarding value and ends the collection.
            dismissFlag.element = value.appPreferencesDataSource.getDoneOnboarding().first()
            // The back handler is registered only when the check set the flag
            if (dismissFlag.element) {
                requireActivity().onBackPressedDispatcher.addCallback(this@NotifyTimeFragment, callback)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioGroupBinding.inflate(inflater)
        val root = binding!!.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view from being held. The binding!! uses
        // elsewhere assume the view is alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh IntRef holds 0, so the first branch runs and confirm starts dimmed to 0.4 and
        // disabled.
        val selection = Ref.IntRef()
        val button = binding!!.confirmButton
        if (selection.element == 0) {
            button.alpha = 0.4f
            button.isEnabled = false
        } else {
            button.alpha = 1.0f
            button.isEnabled = true
        }
        button.setOnClickListener { handleContinueClick(selection.element) }
        // The listener gets the same IntRef the click lambda reads, so a tap uses whatever id was
        // stored last.
        binding!!.radioGroup.setOnCheckedChangeListener(NotifyTimeListener(this, selection))
    }

    /** Dims and disables confirm until a time is picked (the radio listener's call). */
    fun updateConfirmButton(enabled: Boolean) {
        val button = binding?.confirmButton ?: return
        button.alpha = if (enabled) 1.0f else 0.4f
        button.isEnabled = enabled
    }

    /** Confirm: stores the picked time and the notify check, then opens the main screen. */
    fun handleContinueClick(checkedId: Int) {
        // Any id other than the three listed, 0 included, maps to Always.
        val notifyTime = when (checkedId) {
            R.id.notify_ten_days -> NotifyTime.Ten_days
            R.id.notify_twenty_days -> NotifyTime.Twenty_days
            R.id.notify_thirty_days -> NotifyTime.Thirty_days
            else -> NotifyTime.Always
        }
        lifecycleScope.launch {
            notifyTimeViewModel.appPreferencesDataSource.setNotifyTime(notifyTime)
            notifyTimeViewModel.appPreferencesDataSource.setNotifyCheck(true)
            val context = requireContext()
            // Both preferences are written before this starts. The action_type argument is passed
            // on, as null when absent, and the intent is limited to this app's package.
            Intent("com.samsung.android.app.find.MAIN").apply {
                setPackage(context.packageName)
                putExtra("action_type", arguments?.getString("action_type"))
            }.also(context::startActivity)
            requireActivity().finish()
        }
    }
}
