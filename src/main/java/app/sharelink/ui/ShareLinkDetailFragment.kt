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
import app.dagger.check.MarketingActionUtils
import app.log.Logger2 as Logger
import app.util.binding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentShareLinkDetailBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShareLinkDetailFragment : HiltBaseFragmentAlt() {
    @Inject
    lateinit var marketingActionUtils: MarketingActionUtils

    lateinit var deviceId: String
    private var binding: FragmentShareLinkDetailBinding by binding()
    private val viewModel: ShareLinkDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.info("ShareLinkDetailFragment", "onCreate", ">> HIT <<")

        // Defaults to an empty string when the argument is absent, so deviceId is always
        // initialized before the view is created.
        deviceId = requireArguments().getString("deviceId", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShareLinkDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }


        binding.footerItem.setOnClickListener { anotherItem(view) }

        with(binding) {
            headerItem.title.text = getString(R.string.share)
            mSecondaryItem.title.text = getString(R.string.turn_off)
            mPrimaryButton.text = getString(R.string.generate_and_copy_link)
            mPrimaryButton.setOnClickListener {
                shareText()
            }
            mSecondaryButton.text = getString(R.string.stop_sharing_location)
            mSecondaryButton.setOnClickListener {
                viewModel.deleteLink()
            }
        }

        // Both collectors use the view lifecycle scope so they stop when the view is destroyed,
        // while the fragment may still be alive on the back stack.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareLink.collectLatest {
                // An empty string means no link yet, so the previous text and copy listener stay
                // in place.
                if (it.isNotEmpty()) {
                    binding.link.text = it
                    // The lambda's `it` here is the clicked View, not the link; copyToClipboard
                    // reads the current link from the view model instead.
                    binding.copyIcon.setOnClickListener { copyToClipboard(it) }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                // Clears the previous chips first, since every new uiState re-inflates the whole
                // list and would otherwise append duplicates.
                binding.flexLayout.removeAllViews()
                // Indexes people by indexNumber so indexList sets the display order; an index with
                // no matching person is skipped, and with duplicate indexNumbers the last person
                // wins.
                val map = it.peopleList.associateBy { p -> p.indexNumber }
                it.indexList.forEach { index ->
                    if (map.containsKey(index)) {
                        val item =
                            layoutInflater.inflate(R.layout.shared_user_item_view, binding.flexLayout, true)
                        val ivUserImage = item.findViewById<ImageView>(R.id.icon_member)
                        val tvUsername = item.findViewById<TextView>(R.id.username)
                        tvUsername.text = map[index]!!.name
                        ivUserImage.setImageBitmap(createInitialsBitmapWithCircle(map[index]!!.name.initial()))

                    }
                }
            }
        }
    }

    private fun anotherItem(view: View) {
        view.parent.also {
            it.requestChildFocus(view, view)
        }
        // Deletion happens only on the positive button; any other button or dismissal leaves the
        // link in place.
        val dialog = DeleteSharedLinkDialog { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                viewModel.deleteLink()
            }
        }

        dialog.show(parentFragmentManager, dialog.tag)
    }

    private fun shareText() {
        Intent(Intent.ACTION_SEND).also {
            // Sends whatever value the flow holds at tap time, which may still be empty if no link
            // has arrived.
            it.putExtra(Intent.EXTRA_TEXT, viewModel.shareLink.value)
            it.setType("text/plain")
        }.also {
            startActivity(Intent.createChooser(it, null))
        }

    }

    private fun copyToClipboard(view: View) {
        val clipboard: ClipboardManager? =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        ClipData.newPlainText(null, viewModel.shareLink.value).also {
            clipboard?.setPrimaryClip(it)
        }
        // Posts the toast to the main looper so it is shown after the current click handling
        // returns.
        Handler(Looper.getMainLooper()).post {
            ToastCompat.show(
                requireContext(),
                getString(R.string.safe_place_copied_to_clipboard),
                Toast.LENGTH_SHORT
            )
        }
    }

}
