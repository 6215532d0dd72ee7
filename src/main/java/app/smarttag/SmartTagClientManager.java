/*
 * A service-backed map wrapper whose only own state is an integer type that selects one of three
 * log tags.
 */
package app.smarttag;

import support.ApiClient;
import app.concurrent.ConcurrentMapWrapper;

public final class SmartTagClientManager extends ConcurrentMapWrapper {
    public final int type;

    @Override
    public final String getLogTag() {
        // Type 0 gives the scan result tag, 1 gives the state tag, and every other value, such as
        // 2 or -1, gives the priority connection tag.
        int i = this.type;
        if (i == 0) {
            return "SmartTagScanResultManager";
        }
        if (i != 1) {
            return "SmartTagSupportPriorityConnectionManager";
        }
        return "SmartTagStateManager";
    }

    public SmartTagClientManager(ApiClient smartTagSupportServiceClient, int i) {
        super(smartTagSupportServiceClient);
        this.type = i;
    }
}
