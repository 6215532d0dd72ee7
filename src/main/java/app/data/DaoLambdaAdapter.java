package app.data;

import app.entity.ManageItemEntity;

/**
 * Connection callback for ManageItemDao that routes on id: 0 saves favorites, and any other value
 * inserts.
 */
public final class DaoLambdaAdapter implements tc.b_2 {

    public DaoLambdaAdapter(ManageItemDao owner, ManageItemEntity[] items, int id) {
        this.id = id;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object f(Object connection) {
        switch (this.id) {
            case 0:
                return ManageItemDao.saveFavoriteBlock(this.owner, this.items, (d1.a)connection);
            // Every id other than 0 falls through to insert, including unexpected ones.
            default:
                return ManageItemDao.insertBlock(this.owner, this.items, (d1.a)connection);
        }
    }

    public final int id;
    public final ManageItemDao owner;
    public final ManageItemEntity[] items;
}
