package app.data;

import app.entity.ManagePeopleEntity;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a ManagePeopleDaoImpl operation as a function of a database connection. classId 0 runs
 * saveManageData, and any other value runs insertManage, each with the stored DAO and entities.
 */
public final class ManagedPeopleSaveTask implements Function1 {

    public final int classId;
    public final ManagePeopleDaoImpl dao;
    public final ManagePeopleEntity[] entities;

    public ManagedPeopleSaveTask(ManagePeopleDaoImpl dao, ManagePeopleEntity[] entities, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to SQLiteConnection unchecked; any other type throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ManagePeopleDaoImpl.saveManageData(this.dao, this.entities, (SQLiteConnection) obj);
            default:
                return ManagePeopleDaoImpl.insertManage(this.dao, this.entities, (SQLiteConnection) obj);
        }
    }
}
