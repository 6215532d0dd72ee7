/*
 * Connects a dialog fragment to Hilt's fragment component. inject() builds a component-bound
 * context wrapper once, and generatedComponent() lazily builds the component manager. The layout
 * inflater and the view model factory both go through them. Each onAttach overload runs inject()
 * first, then checks the component's type only on the first attach.
 */
package app.allowdevice

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.find.dialog.DialogDone
import app.find.dialog.LocationSnapshot
import app.log.Logger2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the allow-device dialogs (TurnOffWearableDialog; absent from the first commit,
 * written from it): the fragment component (app.di3.ScopedComponent, a DialogFragmentInjector)
 * builds their view models, and handleUiState closes the dialog once its request is done.
 */
abstract class OuterDialogBase : DialogFragment(), GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so that the double-checked creation in generatedComponent makes the manager visible
     * to other threads.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    /**
     * Taken from Hilt's getContext-fix flag. When it is true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private var contextInjected = false
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // An attach with a different activity fails here, because the wrapper kept from the first
        // attach is bound to that first context.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        inject()
        if (!injected) {
            injected = true
            // The cast throws ClassCastException if the component does not implement
            // DialogFragmentInjector. The injected flag limits this check to the first attach.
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
        val layoutInflater = super.onGetLayoutInflater(bundle)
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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null before attach, unless contextInjected is set. Otherwise it makes sure the
     * wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        inject()
        return componentContext
    }

    private fun inject() {
        // Only the first call builds the wrapper, and later attaches reuse it. That kept wrapper
        // is what the check in onAttach(Activity) compares against.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /** A finished request closes the dialog; other states leave it as it is. */
    fun handleUiState(uiState: LocationSnapshot) {
        Logger2.logDebug("OuterDialogBase", "handleUiState", "uiState - $uiState")
        if (uiState == DialogDone) {
            dismiss()
        }
    }
}
