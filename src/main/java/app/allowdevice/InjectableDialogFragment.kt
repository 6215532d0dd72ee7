/*
 * A dialog fragment that shows a non-cancelable confirmation with a positive and a negative
 * button. It routes its context, layout inflater and view model factory through Hilt's fragment
 * component. Either onAttach overload calls inject, which wraps the base context once.
 * generatedComponent creates the FragmentComponentManager under a lock on first use. getContext
 * then hands out that wrapper instead of the raw host context.
 */
package app.allowdevice

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.ConfirmClickListener
import app.callbacks.DialogClickListener
import app.dialogs.DialogBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class InjectableDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    var componentContext: ContextWrapper? = null
    /**
     * Written once under componentLock but read outside it. Volatile lets the double-checked
     * creation in generatedComponent see a fully built manager.
     */
    @Volatile var componentManager: FragmentComponentManager? = null
    /**
     * Set in inject from FragmentGetContextFix. When true, getContext keeps returning the wrapper
     * even after the base context becomes null.
     */
    var contextInjected: Boolean = false
    val componentLock: Any = Any()
    /**
     * Makes sure the component check in onAttach runs only on the first attach.
     */
    var injected: Boolean = false
    val viewModelLazy: Lazy<DeviceSettingsViewModel> = viewModels<DeviceSettingsViewModel>()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Fails when a wrapper already exists for a different activity, because inject builds
        // componentContext only once and it would still point at the old host.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            // Only the type of the component is checked; nothing else is injected.
            generatedComponent() as DialogFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injected) {
            injected = true
            generatedComponent() as DialogFragmentInjector
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater: LayoutInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater over a component wrapper, so views this fragment inflates get a
        // context tied to its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The Hilt factory wraps the default one, so viewModelLazy obtains DeviceSettingsViewModel
        // through the factory Hilt supplies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = DialogBuilder(a0())
        val message = getString(2131887204, getString(2131886133))
        (builder.params as androidx.appcompat.app.c_2).f = message
        builder.setPositiveButton(2131886240, ConfirmClickListener(this, 7))
        builder.setNegativeButton(2131886235, DialogClickListener(6))
        val dialog: Dialog = builder.create()
        // Neither back press nor an outside touch closes the dialog, which leaves its two buttons
        // as the way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getContext(): Context? {
        // Before attach there is no base context and no fix flag, so null is returned instead of
        // building a wrapper around nothing.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        inject()
        return componentContext
    }

    fun inject() {
        // Only the first call builds the wrapper; later calls keep it. That is why onAttach checks
        // that the activity has not changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
