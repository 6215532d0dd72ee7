/*
 * Connection manager over the support service client; all behavior comes from
 * ConcurrentMapWrapper, and this class supplies only its log tag.
 */
package app.smarttag;

import app.concurrent.ConcurrentMapWrapper;
import support.ApiClient;

public final class SmartTagConnectionManager extends ConcurrentMapWrapper {


    public SmartTagConnectionManager(ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
    }



    @Override
    public final String getLogTag() {
        return "SmartTagConnectionManager";
    }


}
