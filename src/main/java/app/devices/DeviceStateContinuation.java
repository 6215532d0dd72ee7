/*
 * Carries a suspended ConsentState.loadDeviceState call: its fields hold device, presence and
 * detail data across suspensions, and invokeSuspend stores the resumed value and re-enters that
 * method with this object.
 */
package app.devices;

import com.samsung.android.app.find.core.model.device.D2dDeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.presence.PresenceModel;
import com.samsung.android.app.find.core.model.share.ObtaZo;
import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;

import java.util.ArrayList;

import coroutines.ContinuationImpl;

public final class DeviceStateContinuation extends ContinuationImpl {
    public String address;
    public String deviceName;
    public DeviceType deviceType;
    public ArrayList familyMembers;
    public boolean isLoaded;
    public boolean isSelected;
    public String label;
    public String model;
    public String nickname;
    public final ConsentState owner;
    public ArrayList paths;
    public String serialNumber;
    public DeviceSubType deviceSubType;
    public DeviceModel deviceModel;
    public ObtaZo obtaZo;
    public PresenceModel presenceModel;
    public D2dDeviceModel d2dDeviceModel;
    public DeviceDetailModel deviceDetailModel;
    public int state;
    public Object result;

    public DeviceStateContinuation(ConsentState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged, which flags the re-entry as a resumption of this continuation.
        this.state |= Integer.MIN_VALUE;
        ConsentState owner = this.owner;
        // Every argument except this continuation is null or false.
        return ConsentState.loadDeviceState(owner, null, null, null, null, null, null, null, null, null, false, false, this);
    }
}
