/*
 * Write-complete callback that only logs the boolean result under the
 * deregisterEventChangeListener label; it holds no state and resumes nothing.
 */
package app.bridge;

import app.log.Logger2;
import app.smarttag2.GattDescriptorWriteCallbackStub;

public final class LoggingNotificationCallback extends GattDescriptorWriteCallbackStub {
    @Override
    public final void onWriteComplete(boolean z) {
        boolean z2 = Logger2.IS_USER_BUILD;
        Logger2.logInfo("CommandManagerImpl", "deregisterEventChangeListener", "unsetNotificationListener: " + z);
    }
}
