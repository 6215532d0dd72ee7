/*
 * Replaces all managed people data: it deletes every row through the DAO, then inserts a copy of
 * the given entities.
 */
package app.data;

import app.entity.ManagePeopleEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class ManagedPeopleTransactions {

    public static final void saveManage(ManagedPeopleDaoBase dao, ManagePeopleEntity... managePeopleData) {
        Intrinsics.checkNotNullParameter(managePeopleData, "managePeopleData");
        // The cast needs ManagePeopleDaoImpl. Deleting first leaves only the given entities
        // stored.
        ManagePeopleDaoImpl managedPeopleDaoImpl = (ManagePeopleDaoImpl) dao;
        managedPeopleDaoImpl.delete();
        managedPeopleDaoImpl.insert(Arrays.copyOf(managePeopleData, managePeopleData.length));
    }
}
