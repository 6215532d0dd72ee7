package com.samsung.android.app.find.ui.settings.e2ee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.e2ee.E2eeSetPinViewModel
import app.e2ee.KeyCheckState
import app.e2ee.PinEditorActionListener
import app.log.Logger2
import app.e2ee.SetPinFragmentBase
import androidx.core.os.bundleOf
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.widget.E2eePinEditText
import kotlinx.coroutines.launch

/**
 * The e2ee PIN setup screen: the user enters a six-digit PIN, then enters it again; when both
 * match, E2eeSetPinViewModel stores a new key pair for it and the screen closes. Done is enabled
 * only while six digits are entered. Opened from E2eeSettingsFragment (action_e2eeSettings_to_setPin)
 * for a device ("device_id"), it hands that device back once the PIN is set.
 */
class E2eeSetPinFragment : SetPinFragmentBase() {

    // E2eeSetPinViewModel takes a SavedStateHandle (this screen's arguments) and use cases: the
    // fragment's Hilt factory (SetPinFragmentBase) creates it.
    val viewModel: E2eeSetPinViewModel by viewModels()

    val pinBoxes = mutableListOf<E2eePinEditText>()
    private var guideText: TextView? = null

    /** The digits entered in the six boxes, joined. */
    val pinSupplier: () -> String = { pinBoxes.joinToString("") { it.text?.toString() ?: "" } }

    override fun isEditMode() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_e2ee_set_pin, binding!!.body, false)
        binding!!.body.addView(content)
        guideText = content.findViewById(R.id.e2ee_set_pin_guide)
        pinBoxes.clear()
        listOf(R.id.e2ee_pin_1, R.id.e2ee_pin_2, R.id.e2ee_pin_3, R.id.e2ee_pin_4, R.id.e2ee_pin_5, R.id.e2ee_pin_6)
            .mapTo(pinBoxes) { content.findViewById<E2eePinEditText>(it)!! }
        pinBoxes.forEach { box ->
            // Kind 1: Next moves to the following box, Done submits a full PIN.
            box.setOnEditorActionListener(PinEditorActionListener(box, this, 1))
            box.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: android.text.Editable?) {
                    setDoneEnabled(isPinComplete())
                }
            })
        }
        setToolbarTitle(getString(R.string.e2ee_set_pin_title))
        setDoneEnabled(false)
        showState(viewModel.checkKeyComplete())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pinBoxes.clear()
        guideText = null
    }

    fun isPinComplete() = pinSupplier().length == 6

    fun showMessage(resId: Int) {
        guideText?.setText(resId)
    }

    override fun onDoneClicked() {
        if (isPinComplete()) {
            submitPin()
        }
    }

    /**
     * The first full entry becomes the first PIN, the next one the confirmation; the view model
     * then says whether both match.
     */
    fun submitPin() {
        val pin = pinSupplier()
        if (viewModel.firstPin.isEmpty()) {
            viewModel.firstPin = pin
        } else {
            viewModel.secondPin = pin
        }
        clearPins()
        showState(viewModel.checkKeyComplete())
    }

    private fun showState(state: KeyCheckState) {
        when (state) {
            KeyCheckState.NOTHING, KeyCheckState.FIRST -> showMessage(R.string.pin_enter_guide_message)
            KeyCheckState.SECOND -> showMessage(R.string.pin_confirm_guide_message)
            KeyCheckState.MISMATCH -> {
                // The confirmation is entered again; the first PIN is kept.
                viewModel.secondPin = ""
                showMessage(R.string.pin_mismatch_message)
            }
            KeyCheckState.CONFIRM -> {
                val pin = viewModel.firstPin
                Logger2.logInfo("E2eeSetPinFragment", "showState", "PIN confirmed")
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.setPin(pin)
                    // The screen that opened this one for a device (E2eeSettingsFragment) turns
                    // that device's encryption on.
                    arguments?.getString("device_id")?.let {
                        parentFragmentManager.setFragmentResult("e2ee_set_pin_result", bundleOf("device_id" to it))
                    }
                    onNavigateUp()
                }
            }
        }
    }

    private fun clearPins() {
        pinBoxes.forEach { it.setText(null) }
        pinBoxes.firstOrNull()?.requestFocus()
        setDoneEnabled(false)
    }
}
