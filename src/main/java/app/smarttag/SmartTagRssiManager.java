/*
 * A service-backed map wrapper with no fields of its own; it only supplies its log tag.
 */
package app.smarttag;

import support.ApiClient;
import app.concurrent.ConcurrentMapWrapper;

public final class SmartTagRssiManager extends ConcurrentMapWrapper {
    @Override
    public final String getLogTag() {
        return "SmartTagRssiManager";
    }

    public SmartTagRssiManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
    }
}
