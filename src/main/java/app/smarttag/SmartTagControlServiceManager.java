/*
 * Manager for control calls over the support service client; it adds only a log tag to
 * ConcurrentMapWrapper, and the read and write actions hold a reference to it.
 */
package app.smarttag;

import app.concurrent.ConcurrentMapWrapper;
import support.ApiClient;

public final class SmartTagControlServiceManager extends ConcurrentMapWrapper {

    public SmartTagControlServiceManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
    }

    @Override
    public final String getLogTag() {
        return "SmartTagControlServiceManager";
    }


}
