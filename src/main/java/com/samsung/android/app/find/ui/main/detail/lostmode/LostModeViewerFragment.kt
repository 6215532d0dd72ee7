package com.samsung.android.app.find.ui.main.detail.lostmode

import A8.LostModeViewerFragmentBase
import C6.FragmentLostModeViewerBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import app.find.sharing.autoCleared

class LostModeViewerFragment : LostModeViewerFragmentBase() {
    private var binding: FragmentLostModeViewerBinding by autoCleared()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLostModeViewerBinding.inflate(inflater)
        return binding.root
    }
    /**
     * The phone row and its edit layout follow whether a phone number is present; with an empty
     * number the previous pin text is left unchanged.
     */
    override fun onLostModeModelReady(data: LostModeModel) {
        val hasPhone = data.phoneNumber.isNotEmpty()
        binding.run {
            emailInput.text = data.email
            if (hasPhone) {
                pinInput.text = data.phoneNumber
            }
            contact.isVisible = hasPhone
            contactEditLayout.isGone = !hasPhone
            passwordInput.text = data.message
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.setOnItemSelectedListener {
            true
        }
        // Called after the navigation listener is set and before the toolbar listener.
        initContextWrapper()
        binding.toolbar.setNavigationOnClickListener { this.dismiss() }
    }
}
