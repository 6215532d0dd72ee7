/*
 * Shows a single-choice dialog whose radio group mirrors the stored notify time and saves a new
 * value to the preferences source whenever a button is clicked. The checked button is driven by
 * the view model's replayed notifyFlow. A click updates the store, the store emits again, and the
 * collector re-checks the matching button. Pressing OK only sets the notify check flag, because
 * the time was already saved on click.
 */
package app.notifytime

import com.samsung.android.app.find.R

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.prefs.NotifyTime
import app.databinding.DialogNotifyTimeBinding
import app.log.Logger2 as Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotifyTimeDialogFragment : DialogFragment() {
    private var _binding: DialogNotifyTimeBinding? = null
    private val binding get() = _binding!!
    /**
     * The fragment stays the store owner, while the activity's default factory builds the Hilt
     * view model.
     */
    private val viewModel: NotifyTimeViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.logInfo("NotifyTimeDialogFragment", "onCreateDialog", ">> HIT <<")

        _binding = DialogNotifyTimeBinding.inflate(requireActivity().layoutInflater)

        // Observar estado actual
        lifecycleScope.launch {
            // Because notifyFlow replays one value, the stored time reaches the group as soon as
            // collection starts; Always and any unlisted value check notify_always.
            viewModel.notifyFlow.collect { notifyTime ->
                val radioButtonId = when (notifyTime) {
                    NotifyTime.Ten_days -> R.id.notify_ten_days
                    NotifyTime.Twenty_days -> R.id.notify_twenty_days
                    NotifyTime.Thirty_days -> R.id.notify_thirty_days
                    else -> R.id.notify_always
                }
                // The null-checking access skips an emission that arrives after onDestroy has
                // cleared _binding.
                _binding?.radioGroup?.check(radioButtonId)
            }
        }
        
        // Manejar clicks en radio buttons
        binding.radioGroup.forEach { radioButton ->
            radioButton.setOnClickListener {
                // Any id not listed, including notify_always, maps to Always, the same fallback the collector
                // above uses for unknown stored values.
                val notifyTime = when (it.id) {
                    R.id.notify_ten_days -> NotifyTime.Ten_days
                    R.id.notify_twenty_days -> NotifyTime.Twenty_days
                    R.id.notify_thirty_days -> NotifyTime.Thirty_days
                    else -> NotifyTime.Always
                }
                lifecycleScope.launch {
                    // Saving goes straight to the data source, and the view model then picks up
                    // the change through getNotifyTime and re-emits it.
                    viewModel.appPreferencesDataSource.setNotifyTime(notifyTime)
                }
            }
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.notify_time))
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.setNotifyCheck()
            }
            .create()
            .also { dialog ->
                dialog.show()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
