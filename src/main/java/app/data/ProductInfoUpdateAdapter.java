/*
 * Room's update adapter for product_info rows. createQuery gives the statement with 17
 * placeholders, and bind fills them from one ProductInfoEntity: slots 1 to 16 take the SET columns
 * in query order, and slot 17 takes the WHERE key. The untyped bind overload casts its argument
 * and forwards to the typed one.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.ProductInfoEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates a product_info row, found by its model_code, with every column of a ProductInfoEntity.
 */
public final class ProductInfoUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public String createQuery() {
        // Each placeholder's position is the index used in bind. Adding or reordering a column
        // means renumbering every bindXxx call after it. OR ABORT makes SQLite fail the statement
        // on a constraint conflict.
        return "UPDATE OR ABORT `product_info` SET `model_code` = ?,`pki_model_code` = ?,`model_name` = ?,`color` = ?,`modified_date` = ?,`division` = ?,`key_spec` = ?,`marketing_name` = ?,`image_type` = ?,`image_name` = ?,`download_api` = ?,`extension` = ?,`mime` = ?,`size` = ?,`revision` = ?,`path` = ? WHERE `model_code` = ?";
    }

    /**
     * Each nullable field is bound as NULL when it is missing, so an update clears that column
     * instead of leaving its old value.
     */
    public void bind(SQLiteStatement _statement, ProductInfoEntity entity) {
        Intrinsics.checkNotNullParameter(_statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The same model code fills slot 1 and the WHERE key in slot 17. An update therefore only
        // matches the row that already has this code and rewrites it to the same value, so this
        // adapter cannot rename a row's key.
        _statement.bindText(1, entity.getModelCode());
        String pkiModelCode = entity.getPkiModelCode();
        if (pkiModelCode == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindText(2, pkiModelCode);
        }
        String modelName = entity.getModelName();
        if (modelName == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindText(3, modelName);
        }
        String color = entity.getColor();
        if (color == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindText(4, color);
        }
        String modifiedDate = entity.getModifiedDate();
        if (modifiedDate == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindText(5, modifiedDate);
        }
        String division = entity.getDivision();
        if (division == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindText(6, division);
        }
        String keySpec = entity.getKeySpec();
        if (keySpec == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindText(7, keySpec);
        }
        String marketingName = entity.getMarketingName();
        if (marketingName == null) {
            _statement.bindNull(8);
        } else {
            _statement.bindText(8, marketingName);
        }
        String imageType = entity.getImageType();
        if (imageType == null) {
            _statement.bindNull(9);
        } else {
            _statement.bindText(9, imageType);
        }
        String imageName = entity.getImageName();
        if (imageName == null) {
            _statement.bindNull(10);
        } else {
            _statement.bindText(10, imageName);
        }
        String downloadApi = entity.getDownloadApi();
        if (downloadApi == null) {
            _statement.bindNull(11);
        } else {
            _statement.bindText(11, downloadApi);
        }
        String extension = entity.getExtension();
        if (extension == null) {
            _statement.bindNull(12);
        } else {
            _statement.bindText(12, extension);
        }
        String mime = entity.getMimeType();
        if (mime == null) {
            _statement.bindNull(13);
        } else {
            _statement.bindText(13, mime);
        }
        // size and revision are the only numeric columns. The boxed Long or Integer is unboxed for
        // bindLong, so a revision of 3 binds as 3L.
        Long size = entity.getSize();
        if (size == null) {
            _statement.bindNull(14);
        } else {
            _statement.bindLong(14, size.longValue());
        }
        Integer revision = entity.getRevision();
        if (revision == null) {
            _statement.bindNull(15);
        } else {
            _statement.bindLong(15, revision.intValue());
        }
        String path = entity.getPath();
        if (path == null) {
            _statement.bindNull(16);
        } else {
            _statement.bindText(16, path);
        }
        // This is the WHERE key. It must stay the last index, matching the final placeholder in
        // createQuery.
        _statement.bindText(17, entity.getModelCode());
    }

    /**
     * An argument that is not a ProductInfoEntity fails the cast with a ClassCastException before
     * anything is bound.
     */
    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (ProductInfoEntity) obj);
    }
}
