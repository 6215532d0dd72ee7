/*
 * Shows a dialog that cannot be cancelled, with six PIN boxes, and passes the joined PIN to a
 * suspend callback once the device has an active network. onCreateDialog inflates the binding,
 * builds the AlertDialog and collects the six boxes in digit order. onCreateView returns that same
 * root, and onViewCreated installs PinDialogShowListener, which connects the boxes to
 * pinTextWatcher, verifyPin and focusedIndex once the dialog is shown. focusedIndex survives
 * recreation through the saved-state bundle. The remaining members attach the fragment to Hilt
 * through a component context wrapper, a single inject call and a lazily created component
 * manager.
 */
package app.e2ee

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import android.text.Editable
import android.text.TextWatcher
import app.log.Logger2
import com.samsung.android.app.find.R
import app.ui.binding.PinLayoutBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.samsung.android.app.find.ui.widget.E2eePinEditText
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class E2eeInputPinDialog : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; every binding!! in this class and in
     * PinDialogShowListener assumes it runs between those two points.
     */
    var binding: PinLayoutBinding? = null
    /**
     * Receives the joined PIN from verifyPin on the main dispatcher; when null, a complete PIN is
     * only logged and then dropped.
     */
    var onPinEntered: (suspend (String) -> Unit)? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callback: () -> Unit

    private val title by lazy {
        ""
    }

    private val defaultTitle by lazy {
        getString(R.string.enter_a_6_digit_pin_to_unlock_end_to_end_encryption_for_s)
    }
    /**
     * Filled in digit order 1 to 6, so a list index is also the digit position that focusedIndex
     * stores.
     */
    val pinBoxes = mutableListOf<E2eePinEditText>()
    /**
     * -1 means no box has gained focus yet, and PinDialogShowListener then falls back to digit 1.
     */
    var focusedIndex = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because the view goes into the AlertDialog through setView
        // rather than into a fragment container.
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_e2ee_input_pin, null, false)
        val dialogBuilder = AlertDialogBuilder(requireContext())
        dialogBuilder
            .run {

                // A null title leaves the dialog without a title area, while a non-empty title is
                // shown as given.
                setTitle(
                    when (title.isEmpty()) {
                        true -> null
                        else -> when (title.isNotEmpty()) {
                            true -> title
                            else -> getString(
                                R.string.enter_a_6_digit_pin_to_unlock_end_to_end_encryption_for_s,
                                defaultTitle
                            )
                        }

                    }
                )


                setView(binding!!.root)

                // This handler covers only the builder's default path; PinDialogShowListener later
                // replaces the button's click listener so that a tap no longer closes the dialog.
                setPositiveButton(R.string.next) { _, _ ->
                    verifyPin()

                }
                // A null listener still dismisses the dialog, which is the only way out because
                // cancelling by back press or outside touch is switched off below.
                setNegativeButton(R.string.cancel, null)
            }

        val dialog = dialogBuilder.create()
        // Both the fragment flag and the dialog flags are set, so neither back presses nor outside
        // touches close the dialog.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.initializeViewTreeOwners()

        // Asks for the soft keyboard to appear when the dialog window gains focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val inputPinList = listOf<E2eePinEditText>(
            binding!!.pinInput.pinDigit1,
            binding!!.pinInput.pinDigit2,
            binding!!.pinInput.pinDigit3,
            binding!!.pinInput.pinDigit4,
            binding!!.pinInput.pinDigit5,
            binding!!.pinInput.pinDigit6,
        )
        pinBoxes.addAll(inputPinList)
        return dialog
    }

    /**
     * This works because DialogFragment builds the dialog while creating the layout inflater, and
     * that happens before onCreateView, so binding is already set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    /**
     * The dialog's buttons exist only after show, so wiring the boxes and buttons is deferred to
     * the show listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = this.dialog as AlertDialog
        dialog.setOnShowListener(PinDialogShowListener(this))
    }

    /**
     * Joins the text of every box: with one character per box, six filled boxes give length 6 and
     * true, and five filled boxes give 5 and false.
     */
    val isPinComplete: Boolean
        get() {
            val input = pinBoxes.map { it.text }.joinToString("")
            return input.length == 6
        }

    /**
     * Checks run in this order: without an active network the no-network screen opens and the
     * digits are kept; with a network but an incomplete PIN every box is wiped; only a network
     * plus six characters reaches onPinEntered.
     */
    fun verifyPin() {

        val dialog = this.dialog as AlertDialog
        dialog.context.run {
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetwork != null) {
                if (isPinComplete) {
                    onPinEntered?.let { verifier ->
                        CoroutineScope(Dispatchers.Main).launch {
                            verifier(pinBoxes.map { it.text }.joinToString(""))
                        }
                    } ?: Logger2.logInfo("E2eeInputPinDialog", "", "pinDialog is null")
                } else {
                    clearPins()
                }
            } else {
                // The target activity is named by class string and started from the dialog's
                // context, which is the receiver of run.
                val intent = Intent().setClassName(this, "com.samsung.android.app.find.ui.dialog.NoNetworkDialog")
                startActivity(intent)
            }

        }
    }

    /**
     * Returns early when the dialog is gone. Each setText fires pinTextWatcher, which disables
     * Next again. Focus is cleared from every box so that the final requestFocus lands on digit 1.
     */
    private fun clearPins() {
        if (dialog == null) {
            return
        }
        pinBoxes.forEach {
            it.setText(null)
            it.clearFocus()
        }
        pinBoxes[0].requestFocus()
    }

    /**
     * Shared by all six boxes: after any edit it enables Next only for a complete PIN and moves
     * focus to the first empty box. For example, digits 1 to 3 and 5 filled sends focus to box 4.
     */
    val pinTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = isPinComplete
            for (i in pinBoxes.indices) {
                if (pinBoxes[i].text.isNullOrEmpty()) {
                    pinBoxes[i].requestFocus()
                    val imm = requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, even as
                    // focus jumps between boxes.
                    imm.showSoftInput(pinBoxes[i], InputMethodManager.SHOW_FORCED)
                    break
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key, with -1 as the default.
        outState.putInt("focused_index", focusedIndex)
    }

    /**
     * Clones the inflater onto the fragment's Hilt context wrapper, so views inflated here use
     * that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(FragmentComponentManager.createContextWrapper(this, this@E2eeInputPinDialog))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        focusedIndex = savedInstanceState?.getInt("focused_index", -1) ?: -1
    }

    /**
     * Rejects reattachment to a different activity: a wrapper left over from an earlier attach
     * must resolve to this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
    /**
     * After this, the binding!! calls throw until a new dialog is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The injected flag makes injection run once, even though both onAttach overloads call it.
     */
    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as E2eeInputPinDialogInjector).injectE2eeInputPinDialog(this)
        }
    }

    /**
     * The wrapper is created only once; contextInjected records whether getContext may still
     * return it while super has no context.
     */
    fun initializeComponentContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    private var contextInjected = false

    var hiltContextWrapper: ContextWrapper? = null

    private var injected = false

    @Volatile
    private var hiltComponentManager: FragmentComponentManager? = null

    private val lock = Any()

    /**
     * Returns the Hilt wrapper rather than the raw context; the result is null only when super has
     * no context and contextInjected was not set at the first attach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initializeComponentContext()
        return hiltContextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (hiltComponentManager == null) {
            synchronized(lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return hiltComponentManager!!.generatedComponent()
    }
}
