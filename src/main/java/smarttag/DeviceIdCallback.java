package smarttag;

import android.os.IInterface;

/**
 * The SmartThings tag service's callback interface (ISmartTagDeviceIdCallback; written from its
 * implementer, app.find.coroutine.DeviceIdCallbackStub): the service hands it the SmartTag ids.
 */
public interface DeviceIdCallback extends IInterface {
}
