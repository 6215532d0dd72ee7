/*
 * Shows a dialog that lets the user ring an item or blink its light, and relays the user's taps
 * and the device's progress between the screen and ItemRingDialogViewModel. onCreateDialog builds
 * the binding and the AlertDialog; onCreateView hands back that same root, and onViewCreated sizes
 * it, reads the "deviceId", "ringType" and "name" arguments, and starts observing the view model.
 * The button calls startRing or startBlink depending on the ring type. messageEvents becomes
 * toasts and ringState drives the button and accessibility focus. onStop stops the action silently
 * and dismisses, except during a configuration change, when it only releases the device.
 */
package app.find.items

import android.view.WindowManager
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.samsung.android.app.find.core.model.device.RingState
import dagger.hilt.android.AndroidEntryPoint
import com.samsung.android.app.find.R
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.ui.binding.RingActionBinding
import app.ui.binding.RingActionBindingImpl
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.error.NearbyErrorCode
import app.util.ScreenUtil

@AndroidEntryPoint
class ItemRingDialogFragment : DialogFragment() {
    // No Hilt plugin wraps this fragment: the host activity's factory (InjectedActivityBase, the app's DI) builds the view model.
    private val viewModel: ItemRingDialogViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Set only in onCreateDialog; onCreateView and onViewCreated read it, so it must run first or
     * the lateinit access throws.
     */
    lateinit var binding: RingActionBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val li = requireActivity().getLayoutInflater()
        this.binding = bindRingDialog(li.inflate(R.layout.fragment_item_ring_dialog, null, false))
        val alertDialog =
            AlertDialogBuilder(requireContext())
                .setView(this.binding.root)
                .create()
        // Keep the screen on while the dialog is showing
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return alertDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root already placed in the dialog, so the fragment's view, its
        // viewLifecycleOwner and the dialog content all share one view tree.
        return this.binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val lp = this.binding.root.layoutParams as ViewGroup.LayoutParams
        val context = requireContext()
        val width = ScreenUtil.getScreenWidth(context)
        val maxWidth = context.resources.getDimension(R.dimen.dialog_max_width).toInt()
        val margin = requireContext().resources.getDimension(R.dimen.dialog_margin)
        // Width is the screen width capped at dialog_max_width, minus a margin on each side; for
        // example a 1440 px screen, 1000 px cap and 24 px margin give 1000 − 48 = 952 px.
        val newWidth = if (width > maxWidth) maxWidth else width
        lp.width = newWidth - (margin * 2).toInt()
        this.binding.root.layoutParams = lp
        val deviceId = this.requireArguments().getString("deviceId", "")
        // A missing argument falls back to RING; a string that names no ItemOwnerInfo constant
        // makes valueOf throw IllegalArgumentException.
        val ringTypeStr = this.requireArguments().getString("ringType", ItemOwnerInfo.RING.name)
        val ringType = ItemOwnerInfo.valueOf(ringTypeStr)
        val name = this.requireArguments().getString("name", "")
        // checked is true only for LED, so the layout can show blink-specific content.
        this.binding.checked = ringType == ItemOwnerInfo.LED
        this.binding.lifecycleOwner = viewLifecycleOwner
        this.binding.actionButton.setOnClickListener {
            if (ringType == ItemOwnerInfo.LED) {
                this.viewModel.startBlink()
            } else {
                this.viewModel.startRing()
            }
        }
        if (getDialog() != null) {
            // The when has no else branch, so LED and RING must be the only ItemOwnerInfo
            // constants; a new constant would stop this compiling.
            val title = when (ringType) {
                ItemOwnerInfo.LED -> getContext()?.getResources()?.getString(R.string.blink_dialog_title)
                ItemOwnerInfo.RING -> getContext()?.getResources()?.getString(R.string.ring_dialog_title)
            }
            getDialog()?.setTitle(title)
        }
        this.binding.viewModel = this.viewModel
        // The view model keeps only the first device and type it receives, so a recreated fragment
        // reusing it does not reset them.
        this.viewModel.updateItemInfo(deviceId!!, ringType)
        this.binding.detail.text = if (ringType == ItemOwnerInfo.RING) getString(R.string.ring_detail, name) else getString(R.string.blink_detail)
        this.binding.footer.text = if (ringType == ItemOwnerInfo.RING) getString(R.string.ring_source_support_alert) else getString(R.string.blink_source_support_alert)
        this.binding.caption.text = getString(R.string.sec_items_ring_range_information_res_0x7f1a00a4)
        // Each error code posted by the view model becomes one short toast. END_ITEM_CONNECTED
        // includes the item name, PAIRING_LIMITED_NFC has its own text, and any other code gets
        // the generic failure text for blink or ring.
        this.viewModel.messageEvents.observe(viewLifecycleOwner, Observer({ messageCode ->
            val message = when (messageCode) {
                NearbyErrorCode.END_ITEM_CONNECTED -> getString(R.string.device_connected_to_other, name)
                NearbyErrorCode.PAIRING_LIMITED_NFC -> getString(R.string.append_tagging_info_to_matching_device)
                else -> if (ringType == ItemOwnerInfo.LED) getString(R.string.blink_fail_common_message) else getString(R.string.ring_fail_common_message)
            }
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
        }))
        this.viewModel.ringState.observe(viewLifecycleOwner, Observer({ ringState ->
            // The button follows the state (the app's applyViewModel, DispatchLambda case 12); READY is also the first state, so it closes nothing.
            this.binding.actionButton.updateState(ringState, true)
            // Accessibility focus moves to the footer while ringing and back to the detail when ready, once the views have updated.
            if (ringState == RingState.RINGING) this.binding.footer.postDelayed(AccessibilityEventRunnable(this, 0), 100L)
            else if (ringState == RingState.READY) this.binding.detail.postDelayed(AccessibilityEventRunnable(this, 1), 100L)
        }))
    }

    override fun onStop() {
        // The device is released or stopped each time the fragment leaves the foreground, not only
        // when the dialog is closed.
        super.onStop()
        Log.i("ItemRingDialogFragment", "onStop() HIT")
        // During rotation or another configuration change the view model survives, so only the
        // device is released and the dialog stays.
        if (requireActivity().isChangingConfigurations()) {
            this.viewModel.releaseDevice()
            super.onStop()
            return
        }
        // ringType is lateinit in the view model; it is set by updateItemInfo from onViewCreated,
        // which runs before any onStop.
        if (this.viewModel.ringType == ItemOwnerInfo.LED) {
            // Passing true keeps the state from switching to PROGRESSING, because the dialog is
            // about to go away.
            this.viewModel.stopBlink(true)
        } else {
            this.viewModel.stopRing(true)
        }
        super.onStop()
        // The state-loss variant is needed because by onStop the fragment manager may already have
        // saved its state, and a plain dismiss would then throw.
        dismissAllowingStateLoss()
    }

    /** Binds fragment_item_ring_dialog as the app's binding mapper does (case fragment_item_ring_dialog), without the mapper. */
    private fun bindRingDialog(view: View): RingActionBindingImpl {
        // The number 14 and the viewIds table locate the layout's child views, and the indices
        // below pick each one in the order the constructor expects.
        val views = ViewDataBinding.mapBindings(view, 14, null, RingActionBindingImpl.viewIds)
        val b = RingActionBindingImpl(null, view, views[8] as com.samsung.android.app.find.ui.widget.RingActionButton, views[3] as androidx.appcompat.widget.AppCompatTextView, views[7] as androidx.appcompat.widget.AppCompatTextView, views[1] as androidx.appcompat.widget.AppCompatImageView, views[2] as com.airbnb.lottie.LottieAnimationView, views[9] as androidx.appcompat.widget.SeslProgressBar, views[4] as androidx.appcompat.widget.AppCompatTextView, views[5] as androidx.appcompat.widget.AppCompatTextView, views[6] as androidx.appcompat.widget.AppCompatTextView)
        // All dirty bits set means the first binding pass refreshes every bound expression.
        b.dirtyFlags = -1L
        // Tags are cleared so the binding's own tag can be set on the root by bindRoot.
        for (v in views) if (v is View) v.tag = null
        b.bindRoot(view)
        // Requests the first full rebind; values assigned later in onViewCreated mark their own
        // fields dirty again.
        b.invalidateAll()
        return b
    }
}
