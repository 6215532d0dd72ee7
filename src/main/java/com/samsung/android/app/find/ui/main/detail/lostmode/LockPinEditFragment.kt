/*
 * Edits the lost-mode PIN and its confirmation and, for every device type except WATCH, also a
 * message and a phone number. Each text field pushes its text into PinEditViewModel. The view
 * model's pinFlow drives both the error subtitle and whether the save menu item is enabled, and a
 * navigationResult emission moves to the main screen. The bottom navigation is padded from insets
 * on the activity's root view, so that listener is removed again in onDestroyView. The keyboard
 * helper is hidden on a destination change, on input completion and when the view is destroyed.
 */
package com.samsung.android.app.find.ui.main.detail.lostmode

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import android.text.Editable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.DeviceType
import app.ui.binding.LoginFormBinding as FragmentLockPinEditBinding
import app.delegate.viewBinding
import app.devicedetail.LostModeViewModel
import input.InputFieldHelper
import keyboard.KeyboardHelper
import kotlinx.coroutines.launch
import app.devicedetail.LockPinEditBaseFragment as BaseLockPinEditFragment
import app.devicedetail.LockModeUiState as PinEditState
import app.devicedetail.PinEditViewModel
import app.devicedetail.ListItemType as PinError
import kotlin.math.max

class LockPinEditFragment : BaseLockPinEditFragment() {
    private val lostModeViewModel by viewModels<LostModeViewModel>()

    private val pinEditViewModel by viewModels<PinEditViewModel>()

    /**
     * Set in onCreateView through DataBindingUtil and read only while the view exists.
     */
    private var binding: FragmentLockPinEditBinding by viewBinding(this)

    private var keyboardHelper: KeyboardHelper? = null

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { keyboardHelper?.hide(false) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock_pin_edit, container, false)

        val activity = requireActivity()
        activity.run {
            val bottomNav = binding.mBottomNav
            val rootView = window.decorView.rootView
            // In multi-window mode no inset listener is installed, so the bottom navigation keeps
            // its layout padding.
            if (!isInMultiWindowMode) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    rootView
                ) { v: View?, it: WindowInsetsCompat ->
                    val imePadding =
                        if (it.isVisible(WindowInsetsCompat.Type.ime())) it.getInsets(
                            WindowInsetsCompat.Type.ime()
                        ).bottom
                        else 0
                    // The padding is the larger of the two insets. For example, with the keyboard
                    // at 800 px and the navigation bar at 48 px it is 800; with the keyboard
                    // hidden the IME value is 0, so it is 48.
                    val navPadding =
                        it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    bottomNav.setPadding(
                        bottomNav.paddingLeft,
                        bottomNav.paddingTop,
                        bottomNav.paddingRight,
                        max(navPadding, imePadding)
                    )
                    // The insets are returned unconsumed so other views still receive them.
                    it
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The listener sits on the activity's root view, which outlives this fragment's view, so
        // it is cleared here; otherwise it would keep padding a view that no longer exists.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView.rootView, null)
        super.onDestroyView()

        keyboardHelper?.hide(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two separate collectors of the same flow each receive every state, one for the warning
        // text and one for the save button.
        viewLifecycleOwner.lifecycleScope.launch {
            pinEditViewModel.pinFlow.collect {
                updateInvalidPinWarning(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pinEditViewModel.pinFlow.collect {
                updateSaveState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission navigates to the main screen and forwards this fragment's own
            // arguments.
            pinEditViewModel.navigationResult.collect {
                findNavController().navigate(R.id.action_pinSetupFragment_to_main, arguments)
            }
        }

        val navController = findNavController()
        // Any destination change hides the keyboard. The NavController outlives this view, so the
        // listener is removed when the view lifecycle reaches ON_DESTROY.
        val destinationListener = NavController.OnDestinationChangedListener { _, _, _ ->
            keyboardHelper?.hide(false)
        }
        navController.addOnDestinationChangedListener(destinationListener)
        // Detach the destination listener together with the view
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navController.removeOnDestinationChangedListener(destinationListener)
            }
        })

        binding.run {
            // Lets data-bound expressions in the layout follow the view lifecycle.
            lifecycleOwner = viewLifecycleOwner
            mToolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Change title depending on which device is selected
            mTitleText.text = when {
                pinEditViewModel.deviceType == DeviceType.WATCH -> {
                    getString(R.string.lostmode_pin_title_watch)
                }
                else -> {
                    getString(R.string.lostmode_pin_title_phone)
                }
            }

            // Both PIN fields share the same length limit from the view model; mPasswordInput
            // feeds the PIN and mEmailInput feeds the confirmation.
            mPasswordLayout.counterMaxLength = pinEditViewModel.maxPinLength()
            InputFieldHelper.configure(mPasswordInput, pinEditViewModel.maxPinLength(), null) {
                keyboardHelper?.hide(false)
            }
            mPasswordInput.addTextChangedListener { s: Editable? ->
                pinEditViewModel.updatePin(s.toString())
            }

            mUsernameLayout.counterMaxLength = pinEditViewModel.maxPinLength()
            InputFieldHelper.configure(mEmailInput, pinEditViewModel.maxPinLength(), null) { }
            mEmailInput.addTextChangedListener { s: Editable? ->
                pinEditViewModel.updateConfirmPin(s.toString())
            }
            // Validation runs when the confirmation field loses focus, not on each keystroke.
            mEmailInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    pinEditViewModel.validateInputText()
                }
            }

            // WATCH devices get neither the button row nor the message and phone setup below.
            mButtonRow.visibility =
                if (pinEditViewModel.deviceType == DeviceType.WATCH) View.GONE else View.VISIBLE

            if (pinEditViewModel.deviceType != DeviceType.WATCH) {
                // The hint depends on the device type: TAB and FIT have their own hints, and every
                // other type uses the phone hint.
                val hint = when (pinEditViewModel.deviceType) {
                    DeviceType.TAB -> getString(R.string.lostmode_message_hint_tablet)
                    DeviceType.FIT -> getString(R.string.lostmode_message_hint_fit)
                    else -> getString(R.string.lostmode_message_hint_phone)
                }

                // The message is limited to 100 characters and trimmed before it reaches the view
                // model, so leading and trailing spaces are never stored.
                InputFieldHelper.configure(mUsernameInput, 100, hint) {
                    keyboardHelper?.hide(false)
                }
                mUsernameInput.addTextChangedListener { s: Editable? ->
                    pinEditViewModel.changeMessage(s.toString().trim())
                }

                mPhoneInput.run {
                    // The number is limited to 30 characters. One watcher passes the raw text to
                    // the view model, and the other formats the text as a phone number.
                    InputFieldHelper.configure(this, 30, null) {
                        keyboardHelper?.hide(false)
                    }
                    addTextChangedListener { s: Editable? ->
                        pinEditViewModel.changeNumber(s.toString())
                    }
                    addTextChangedListener(PhoneNumberFormattingTextWatcher())
                }
            }

            // The completion callbacks above use safe calls, so they do nothing until this helper
            // exists.
            keyboardHelper = KeyboardHelper(requireContext())

            // Only mRefreshMenu acts, and doOnNext runs only when validation passes; returning
            // true for every item marks it as selected.
            mBottomNav.setOnItemSelectedListener {
                if (it.itemId == R.id.mRefreshMenu) {
                    if (pinEditViewModel.validateInputText()) {
                        pinEditViewModel.doOnNext()
                    }
                }
                true
            }
        }
    }

    /**
     * Maps the state's error to subtitle text. NONE maps to an empty string, which hides the
     * subtitle. The too-short case picks the plural form for quantity 4 and also formats 4 into
     * the text.
     */
    private fun updateInvalidPinWarning(it: PinEditState) {
        val description = when (it.error) {
            PinError.NONE -> ""
            PinError.PIN_LENGTH_AT_LEAST_4_ERROR -> resources.getQuantityString(
                R.plurals.lostmode_pin_too_short, 4, 4
            )
            PinError.PIN_DONT_MATCH_ERROR -> getString(R.string.lostmode_pin_not_same)
        }
        if (description.isNotEmpty()) {
            binding.mSubtitleText.text = description
            binding.mSubtitleText.visibility = View.VISIBLE
        } else {
            binding.mSubtitleText.visibility = View.GONE
        }
    }

    /**
     * Save is enabled only when there is no error and both fields are non-empty; for example, PIN
     * "1234" with an empty confirmation leaves it disabled.
     */
    private fun updateSaveState(it: PinEditState) {
        binding.mBottomNav.menu.findItem(R.id.mRefreshMenu).run {
            val enabled = it.error == PinError.NONE && it.pin.isNotEmpty() && it.confirmPin.isNotEmpty()
            isEnabled = enabled
        }
    }

}
