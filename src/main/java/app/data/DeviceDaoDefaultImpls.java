package app.data;

import app.entity.LocalDeviceEntity;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The transaction body of DeviceDao.updateDevices: the rows of the removed ids go, and the given
 * devices are written (replacing rows with the same id).
 */
public abstract class DeviceDaoDefaultImpls {
    public static void updateDevices(DeviceDao dao, List<String> idsToRemove, LocalDeviceEntity... devicesToUpdate) {
        Intrinsics.checkNotNullParameter(idsToRemove, "idsToRemove");
        Intrinsics.checkNotNullParameter(devicesToUpdate, "devicesToUpdate");
        dao.deleteDevices(idsToRemove);
        dao.insertAll(Arrays.copyOf(devicesToUpdate, devicesToUpdate.length));
    }
}
