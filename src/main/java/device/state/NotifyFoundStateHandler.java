package device.state;


import kotlinx.coroutines.CoroutineScope;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DetailDataNotifyMe;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;

import app.sharing3.DeviceDetailRepository;

import handler.BaseStateHandler;

import app.find.repository.DetailRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

import app.device.ui.DeviceUiData;
import app.device.ui.LocationViewModel;

public final class NotifyFoundStateHandler extends BaseStateHandler {
    public final DeviceDetailRepository detailRepository;

    public NotifyFoundStateHandler(DeviceDetailRepository detailRepository, CoroutineScope appScope) {
        super("NotifyFoundStateHandler", appScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailRepository, "detailRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appScope, "appScope");
        this.detailRepository = detailRepository;
    }

    @Override
    public final Object query(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        boolean enabled;
        DeviceUiData deviceUiData = (DeviceUiData) obj;
        DeviceDetailModel deviceDetailModel = deviceUiData.detailModel;
        // locationViewModel is used only when notify-me data exists; a null view model then
        // throws.
        LocationViewModel locationViewModel = deviceUiData.deviceState;
        if (deviceDetailModel != null) {
            DetailDataNotifyMe notifyMeWhenFound = deviceDetailModel.getNotifyMeWhenFound();
            if (notifyMeWhenFound != null) {
                // The normal component is matched by an empty unit name.
                String str = "";
                // Any component other than Normal is matched by its enum name.
                if (locationViewModel.getCurrentComponent() != ComponentType.Normal) {
                    str = locationViewModel.getCurrentComponent().name();
                }
                if (notifyMeWhenFound.getStatus() && kotlin.text.StringsKt.contains((CharSequence) notifyMeWhenFound.getUnits(), (CharSequence) str, false)) {
                    enabled = true;
                    return Boolean.valueOf(enabled);
                }
            }
            enabled = false;
            return Boolean.valueOf(enabled);
        }
        enabled = false;
        return Boolean.valueOf(enabled);
    }

    @Override
    public final Object update(Object obj, kotlin.coroutines.Continuation handlerContinuation) {
        DeviceComponentToggle deviceComponentToggle = (DeviceComponentToggle) obj;
        return ((DetailRepositoryImpl) this.detailRepository).setNotifyMeWhenItsFound(deviceComponentToggle.deviceModel.getDeviceId(), deviceComponentToggle.deviceModel.getUserId(), deviceComponentToggle.isEnable, deviceComponentToggle.component, handlerContinuation);
    }
}
