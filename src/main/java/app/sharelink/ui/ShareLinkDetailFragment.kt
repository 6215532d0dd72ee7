/*
 * Shows one device's share link and lets the user share, copy or delete it. Fields are filled in
 * lifecycle order: onCreate reads the device id that the view model factory needs, onCreateView
 * inflates the binding, and onViewCreated wires the buttons and starts two collectors tied to the
 * view lifecycle. Sharing, copying and deleting all act on the view model rather than on text held
 * here. viewModel.deleted decides whether the screen closes or reports a failure.
 */
package app.sharelink.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di3.SessionFactory
import app.log.Logger2 as Logger
import app.find.items.ItemsDetailViewModelFactory
import com.samsung.android.app.find.R
import app.ui.binding.FindButtonsBinding
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareLinkDetailFragment : HiltBaseFragmentAlt() {
    // Set by HiltBaseFragmentAlt from the fragment component (app.di3.ScopedComponent).
    lateinit var viewModelFactory: SessionFactory

    /**
     * Read from the "device_id" argument in onCreate, falling back to an empty string when the key
     * is absent; requireArguments throws if the fragment was created with no arguments at all.
     */
    lateinit var deviceId: String
    lateinit var binding: FindButtonsBinding
    /**
     * Created lazily on first access, so nothing may touch viewModel before onCreate has set
     * deviceId, or the lateinit read throws.
     */
    val viewModel: ShareLinkDetailViewModel by viewModels { ItemsDetailViewModelFactory(2, viewModelFactory, deviceId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.info("ShareLinkDetailFragment", "onCreate", ">> HIT <<")

        deviceId = requireArguments().getString("device_id", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is only usable from here on; the listeners and collectors set up in
        // onViewCreated all rely on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_link_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.mToolbar)
        binding.mToolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }


        // The row asks for confirmation before deleting, while the secondary button below deletes
        // with no dialog.
        binding.mSecondaryItem.root.setOnClickListener { anotherItem(view) }

        with(binding) {
            mFooterItem.primaryText.text = getString(R.string.share)
            mSecondaryItem.primaryText.text = getString(R.string.turn_off)
            mPrimaryButton.setText(getString(R.string.generate_and_copy_link))
            mPrimaryButton.setOnClickListener {
                shareText()
            }
            mSecondaryButton.setText(getString(R.string.stop_sharing_location))
            mSecondaryButton.setOnClickListener {
                viewModel.deleteLink()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareLink.collectLatest {
                // Empty values are skipped, so the title keeps the last non-empty link. The icon
                // listener is replaced with each new link, but copyToClipboard reads
                // viewModel.shareLink.value at click time, not this emitted string.
                if (it.isNotEmpty()) {
                    binding.mTitleText.text = it
                    binding.mIconView.setOnClickListener { copyToClipboard(it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A deleted link closes the screen; a refused delete leaves the link shown.
            viewModel.deleted.collectLatest {
                if (it == true) {
                    parentFragmentManager.popBackStack()
                } else if (it == false) {
                    Toast.makeText(requireContext(), getString(R.string.share_link_delete_failed), Toast.LENGTH_SHORT).show()
                    // Resetting to null, which neither branch acts on, clears the failure once its
                    // toast has been shown.
                    viewModel.deleted.value = null
                }
            }
        }
    }

    private fun anotherItem(view: View) {
        view.parent.also {
            it.requestChildFocus(view, view)
        }
        // Only the positive button deletes; any other button does nothing here.
        val dialog = DeleteSharedLinkDialog { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.deleteLink()
            }
        }

        dialog.show(parentFragmentManager, dialog.tag)
    }

    private fun shareText() {
        Intent(Intent.ACTION_SEND).also {
            it.putExtra(Intent.EXTRA_TEXT, viewModel.shareLink.value)
            it.setType("text/plain")
        }.also {
            // A null chooser title leaves the title to the system, and the shared text is whatever
            // shareLink holds at tap time.
            startActivity(Intent.createChooser(it, null))
        }

    }

    private fun copyToClipboard(view: View) {
        // getSystemService can return null, in which case nothing is copied; the toast is posted
        // to the main looper.
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        ClipData.newPlainText(null, viewModel.shareLink.value).also {
            clipboard?.setPrimaryClip(it)
        }
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(
                requireContext(),
                getString(R.string.safe_place_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
