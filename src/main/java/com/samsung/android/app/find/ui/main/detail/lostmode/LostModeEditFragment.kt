package com.samsung.android.app.find.ui.main.detail.lostmode

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.device.ui.DeviceLoadingState
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import app.devicedetail.LostModeEditFragmentBase
import app.devicedetail.LostModeToastAction
import app.find.sharing.autoCleared
import app.permission.MaxLengthInputFilter
import app.ui.binding.FormToolbarBinding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import kotlinx.coroutines.launch

/**
 * Turns lost mode on for a device (the lost-mode guide's "start" while lost mode is off): the
 * message the device shows, an email address, which must be one, and a number to call. "Turn on"
 * sends them through the device's lost-mode handler with a progress dialog; once the device is in
 * lost mode the screens close back to the device detail, while a refused request leaves the form.
 * A message over 100 characters or a number over 30 is cut, and told (LostModeToastAction).
 */
class LostModeEditFragment : LostModeEditFragmentBase() {
    var binding: FormToolbarBinding by autoCleared()

    /** Set once "turn on" has sent the form; the answer to it closes the screens. */
    private var sent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lost_mode_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // confirmField is the message, emailField the number, passwordField the email address.
            confirmField.filters = arrayOf(MaxLengthInputFilter(100, LostModeToastAction(this@LostModeEditFragment, 0)))
            emailField.filters = arrayOf(MaxLengthInputFilter(30, LostModeToastAction(this@LostModeEditFragment, 1)))
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { leave() }
            bottomNav.setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.action_bar_cancel -> leave()
                    R.id.menu_turn_on -> turnOn()
                }
                true
            }
        }
        reinitialize()
        viewLifecycleOwner.lifecycleScope.launch {
            getLostModeViewModel().lostModeState.collect { showSetState(it) }
        }
    }

    /** The form starts from what the device's lost mode holds. */
    override fun onLostModeModelReady(lostModeModel: LostModeModel) {
        binding.run {
            if (confirmField.text.isNullOrEmpty()) confirmField.setText(lostModeModel.message)
            if (passwordField.text.isNullOrEmpty()) passwordField.setText(lostModeModel.email)
            if (emailField.text.isNullOrEmpty()) emailField.setText(lostModeModel.phoneNumber)
        }
    }

    /** Leaves the form, unless it is being sent. */
    private fun leave() {
        if (!(sent && getLostModeViewModel().lostModeState.value == DeviceLoadingState)) findNavController().navigateUp()
    }

    private fun turnOn() {
        // The email is trimmed only for validation; the value sent is the field's text.
        val email = binding.passwordField.text.toString()
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            showEmailError(true)
            return
        }
        showEmailError(false)
        sent = true
        setLostModeModel(LostModeModel(requireArguments().getString("device_id").orEmpty(), true,
            phoneNumber = binding.emailField.text.toString(), email = email, message = binding.confirmField.text.toString()))
    }

    fun showEmailError(show: Boolean) {
        binding.titleView.isVisible = show
    }

    private fun showSetState(state: UiState) {
        if (!sent) return
        val dialog = lostModeHelper ?: return
        if (state == DeviceLoadingState) {
            dialog.contentView.findViewById<TextView>(R.id.consent_progress_message)?.setText(R.string.lost_mode_edit_turning_on)
            dialog.setDialogVisible(true)
            return
        }
        dialog.setDialogVisible(false)
        // Lost mode is on: back to the device detail.
        if (((state as? ShareSuccess)?.result as? LostModeModel)?.enabled == true) requireActivity().supportFragmentManager.popBackStack()
    }
}
