package app.smarttag;

import app.client.ApiClient;
import app.task2.ConcurrentMapWrapper;

/**
 * Adds nothing beyond its log tag to ConcurrentMapWrapper.
 */
public final class SmartTagRssiManager extends ConcurrentMapWrapper {
    @Override
    public final String getLogTag() {
        return "SmartTagRssiManager";
    }

    public SmartTagRssiManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
    }
}
