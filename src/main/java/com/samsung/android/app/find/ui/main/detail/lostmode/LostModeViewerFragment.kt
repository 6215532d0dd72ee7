/*
 * Shows the lost mode settings already saved for a device and lets the user turn lost mode off.
 * onLostModeModelReady copies the model's email, phone number and message into the form. The Turn
 * off item sends a copy of the view model's model with enabled set to false through
 * setLostModeModel.
 */
package com.samsung.android.app.find.ui.main.detail.lostmode

import app.devicedetail.LostModeViewerFragmentBase
import app.ui.binding.FormLayoutBinding as FragmentLostModeViewerBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import app.find.sharing.autoCleared
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.samsung.android.app.find.R

class LostModeViewerFragment : LostModeViewerFragmentBase() {
    private var binding: FragmentLostModeViewerBinding by autoCleared()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lost_mode_viewer, container, false)
        return binding.root
    }
    override fun onLostModeModelReady(data: LostModeModel) {
        // An empty phone number hides inputLayout and pinInput and leaves pinInput's text as it
        // was.
        val hasPhone = data.phoneNumber.isNotEmpty()
        binding.run {
            emailInput.setText(data.email)
            if (hasPhone) {
                pinInput.setText(data.phoneNumber)
            }
            inputLayout.isVisible = hasPhone
            pinInput.isGone = !hasPhone
            passwordInput.setText(data.message)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.setOnItemSelectedListener {
            // Turn off: lost mode off with the message and contact shown.
            val model = getLostModeViewModel().lostModeModel
            // With no model in the view model, Turn off does nothing.
            if (it.itemId == R.id.menu_turn_off && model != null) {
                // copy keeps every other field of the model, so only the enabled flag changes.
                setLostModeModel(model.copy(enabled = false))
            }
            true
        }
        reinitialize()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
