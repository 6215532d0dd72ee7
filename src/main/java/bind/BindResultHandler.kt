package bind

import state.BindState

/** Receives the BindState that FmmConnectorImpl.bindFmm works out, before it waits for the service. */
fun interface BindResultHandler {
    operator fun invoke(state: BindState)
}
