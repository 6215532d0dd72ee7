package app.data;

import app.entity.ManageItemEntity;

/**
 * Inserts manage_item_data rows; the favorite flag is stored as 1 or 0.
 */
public final class ManageItemDataInsertAdapter extends W0.d_2<ManageItemEntity> {

    @Override
    public void bind(d1.c_2 statement, ManageItemEntity entity) {
        uc.k_2.f(statement, "statement");
        uc.k_2.f(entity, "entity");
        statement.r(1, entity.getDeviceId());
        statement.bindLong(2, entity.getOrder());
        statement.bindLong(3, (long)(entity.getFavorite() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // ABORT makes a duplicate key fail the insert rather than replace the existing row.
        return "INSERT OR ABORT INTO `manage_item_data` (`deviceId`,`order`,`favorite`) VALUES (?,?,?)";
    }
}
