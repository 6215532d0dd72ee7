package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.ManagePeopleEntity;

/**
 * The ManagePeopleDaoImpl data access calls, as the database hands them out.
 */
public interface ManagedPeopleDaoBase {
    void delete();
    Flow getManagePeopleData();
    void insert(ManagePeopleEntity... manageData);
    void saveManage(ManagePeopleEntity... managePeopleData);
}
