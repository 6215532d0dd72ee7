package tagdb;

import java.util.ArrayList;

/**
 * DAO of the Find SDK database's StDevice table (DeviceDaoImpl implements it; FindRoomDatabase.deviceDao()
 * returns it): the stored device ids and the stored devices.
 */
public interface StDeviceDao {

    /** The deviceId of every row, in row order (a null id stays a null entry). */
    ArrayList getDeviceIds();

    /** Every stored StDevice; unreadable icon or metadata JSON falls back as DeviceDaoImpl says. */
    ArrayList getAllDevices();
}
