package app.milebex.viewer

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import app.permission.WindowUtils
import app.ui.binding.FragmentItemsLostModeSetBindingImpl
import com.samsung.android.app.find.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch

/**
 * The item lost-mode set screen (after the guide): the message a finder sees (one of the predefined ones),
 * e-mail and phone number; "turn on" checks the e-mail and sends them (TaggedCallback case 18). Taken: the
 * screen closes; refused: it stays with a note.
 */
class MileBexSetFragment : HiltBaseDialogFragment() {

    val viewModel by viewModels<MileBexSetViewModel>()
    var viewBinding: FragmentItemsLostModeSetBindingImpl? = null
    lateinit var deviceId: String
    private var loadingDialog: ProgressPopup? = null

    /** The predefined messages' keys (LostMessageAdapter shows their texts); the one picked is sent. */
    val lostMessages = arrayListOf(
        "DREAM_SACP_BODY_IM_TRACKING_THIS_ITEM_AND_TRYING_TO_FIND_IT_SO_PLEASE_CONTACT_ME",
        "DREAM_SACP_BODY_PLEASE_CONTACT_ME_AND_HELP_MY_LOST_PET_COME_BACK_HOME",
        "DREAM_SACP_BODY_THIS_IS_A_LOST_ITEM_THATS_IMPORTANT_TO_ME_SO_PLEASE_HELP_ME_GET_IT_BACK",
        "DREAM_SACP_BODY_THIS_SMARTTAG_HAS_BEEN_LOST")

    /** Position of the message picked (DropDownItemSelectedListener kind 0); the adapter marks that row. */
    @JvmField
    var selectedMessageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = requireArguments().getString("deviceId", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentItemsLostModeSetBindingImpl>(inflater, R.layout.fragment_items_lost_mode_set, container, false)
        viewBinding = binding
        binding.spinnerView.adapter = LostMessageAdapter(this, componentContext as FragmentContextWrapper, lostMessages)
        binding.spinnerView.onItemSelectedListener = DropDownItemSelectedListener(this, 0)
        binding.formLayout.visibility = View.VISIBLE
        binding.toolbarView.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            hideKeyboard()
            when (menuItem.itemId) {
                R.id.menu_turn_on -> {
                    Logger2.logInfo("MileBexSetFragment", "OnItemSelectedListener", "Turn on / Edit")
                    val email = binding.emailInput.text.toString().trim()
                    showEmailError(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        viewModel.turnOn(deviceId, binding.spinnerView.selectedItem.toString(), binding.nameInput.text.toString(), email)
                    }
                }
                R.id.action_bar_cancel -> requireActivity().onBackPressedDispatcher.onBackPressed()
                else -> return@setOnItemSelectedListener false
            }
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.progressMessage.collect { value ->
                if (loadingDialog == null) loadingDialog = ProgressPopup()
                // A string resource shows the popup with that text; 0 closes it.
                if (value > 0) loadingDialog?.show(requireActivity() as AppCompatActivity, getString(value)) else loadingDialog?.dismiss()
            }
        }
        viewModel.updateResult.observe(viewLifecycleOwner) {
            val done = it.takeUnless { state -> state.handled }?.content as Boolean? ?: return@observe
            it.handled = true
            if (done) requireActivity().supportFragmentManager.popBackStack()
            else WindowUtils.showLongSnackbar(view, getString(R.string.items_setting_register_done_failed), null, 12)
        }
    }

    /** The e-mail field's error text, shown while the e-mail entered is not an address. */
    fun showEmailError(show: Boolean) {
        viewBinding?.nameLayout?.error = if (show) getString(R.string.items_lost_mode_set_email_error) else null
    }

    private fun hideKeyboard() {
        (context?.getSystemService("input_method") as InputMethodManager?)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
