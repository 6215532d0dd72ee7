// Stand-in for androidx.databinding:databinding-ktx (not served): only the member this app calls.
// A StateFlow field is collected in the scope of the binding's lifecycle owner.
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, id -> FlowListener(binding, id) }

    private class FlowListener(private val binding: ViewDataBinding, private val localFieldId: Int) :
        ViewDataBinding.FieldListener {
        private var target: Flow<*>? = null
        private var owner: LifecycleOwner? = null
        private var job: Job? = null

        override fun setTarget(target: Any?) {
            this.target = target as Flow<*>?
            restart()
        }

        override fun getTarget(): Any? = target

        override fun setLifecycleOwner(owner: LifecycleOwner?) {
            if (this.owner === owner) return
            this.owner = owner
            restart()
        }

        private fun restart() {
            job?.cancel()
            job = null
            val flow = target ?: return
            val lifecycleOwner = owner ?: return
            // In this stub the flow is collected from launch until the owner's lifecycle scope is
            // cancelled, whatever the owner's state, whereas the library ties collection to the
            // owner's lifecycle state.
            job = lifecycleOwner.lifecycleScope.launch {
                flow.collect { binding.handleFieldChange(localFieldId, flow, 0) }
            }
        }
    }
}
