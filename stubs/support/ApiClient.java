// Stand-in for the maker's SmartTag support-service client (the SmartTag SDK's binder to the tag
// service of the maker's SmartThings app, not in the tree and not served). There is no such service on
// this machine: supportService stays null, so the SDK's managers answer their defaults ("no device"),
// unless a run or test hands one (supportService, a SmartTagSupportService) and marks the client
// ready (state).
package support;

import app.smarttag2.SmartTagSupportService;
import client.SmartTagClient;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ApiClient implements SmartTagClient {
    public volatile SmartTagSupportService supportService;
    public final MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(false);

    @Override
    public void initialize() {
        state.setValue(supportService != null);
    }

    @Override
    public void terminate() {
        state.setValue(false);
    }
}
