/*
 * Shows the parent agreement step and moves on to the permission-notify graph once agreement is
 * recorded. The primary button requests the view model's requiredPermissions, and the result sets
 * parentAgreement. The view collects that value and navigates on true. The secondary button
 * navigates at once and records false. The tertiary button opens the terms dialog and is shown
 * only when jaldaZaManager reports support. onResume asks the view model to refresh its cached
 * value.
 */
package com.samsung.android.app.find.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.R
import app.consent.ui.ConsentDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentParentAgreementBinding
import app.find.sharing.autoCleared
import androidx.navigation.fragment.NavHostFragment as Fragments
import kotlinx.coroutines.launch
import app.find.home.HiltParentAgreementFragment
import app.find.home.ParentAgreementViewModel

@AndroidEntryPoint
class ParentAgreementFragment() : HiltParentAgreementFragment() {
    /**
     * autoCleared ties the binding to this fragment; onCreateView assigns it before onViewCreated
     * reads it.
     */
    var binding: FragmentParentAgreementBinding by autoCleared(this)
    val viewModel: ParentAgreementViewModel by viewModels()
    /**
     * registerForActivityResult must be called before the fragment is started, so it runs as a
     * field initializer at construction.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            viewModel.setParentAgreement(result.values.all { it })
        }

    private var loadingDialog: ConsentDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentAgreementBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the dialog so it does not stay shown after its view is gone.
        loadingDialog?.setDialogVisible(false)
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Launched in the view model's scope rather than the fragment's, so pausing the fragment
        // does not cancel the refresh.
        model.viewModelScope.launch {
            model.triggerCacheValueChange()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // each true emission triggers navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.parentAgreement.collect {
                if (it) {
                    navigateToNextStep()
                }
            }
        }

        // Layout change
        applySmallLayout(binding.topMarginView)
        loadingDialog = ConsentDialog(requireContext())

        binding.tertiaryButton.apply {
            setOnClickListener {
                Fragments.findNavController(this@ParentAgreementFragment).navigate(R.id.terms_and_conditions_dialog)
            }
            // Visibility is decided once, when the view is created.
            visibility = if (viewModel.jaldaZaManager.isSupported()) View.VISIBLE else View.GONE
        }
        binding.primaryButton.setOnClickListener {
            permissionLauncher.launch(viewModel.requiredPermissions)
        }
        binding.secondaryButton.setOnClickListener {
            navigateToNextStep()
            viewModel.setParentAgreement(false)
        }
    }

    fun navigateToNextStep() {
        Fragments.findNavController(this).navigateWithAction(
            R.id.permission_notify_fragment_graph,
            bundleOf("parent_agreement" to true)
        )
    }
}
