/*
 * Shows an informational dialog with a single OK button that cannot be dismissed by back press or
 * outside touch, and that navigates up from the current destination. Its Hilt wiring matches the
 * confirm dialog. Attaching builds a context wrapper and then one component manager. getContext
 * and the inflater return that wrapper, so injected view models resolve through it. No result is
 * posted; leaving the screen is the dialog's only effect.
 */
package app.e2ee

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.samsung.android.app.find.R

class SettingsInfoDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val lock: Any = Any()
    private var injected: Boolean = false
    private var contextWrapper: ContextWrapper? = null
    private var contextInjected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context: ContextWrapper? = this.contextWrapper
        // An attach with no wrapper yet always passes; a second attach to a different activity
        // fails this check.
        dagger.hilt.internal.Preconditions.checkState(context == null || FragmentComponentManager.findActivity(
                context
            ) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureInjected()
        // Both onAttach overloads can run for one attach, and the flag keeps component creation to
        // the first.
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(
            savedInstanceState
        )
        return onGetLayoutInflater!!.cloneInContext(
            FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this)
        )
    }

    /**
     * The volatile field plus the recheck under the lock ensure only one FragmentComponentManager
     * exists per fragment.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(
                        this
                    )
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val w = MaterialAlertDialogBuilder(requireContext())
        // The title and message are looked up by numeric resource id rather than through named R
        // fields.
        val y = w.setTitle(getString(2131886379))
        val i = y.setMessage(getString(2131886378))
        // OK finds the NavController from this fragment and pops back, so the dialog must be shown
        // as a navigation destination; outside a nav host the lookup throws.
        val alertDialog = i.setPositiveButton(
            R.string.ok,
            { _, _ -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }
        ).create()
        // Back press and outside touches are blocked at both the fragment and dialog level, so
        // navigation happens only through OK.
        isCancelable = false
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    public override fun getContext(): Context? {
        // Returns null before attach unless the library flag is set; otherwise the wrapper is
        // created on demand.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureInjected()
        return contextWrapper
    }

    private fun ensureInjected() {
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
