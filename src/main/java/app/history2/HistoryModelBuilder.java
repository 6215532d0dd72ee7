/*
 * Suspend lambda whose kind, set by the constructor used, picks the work. invoke never runs the
 * receiving instance: it asks create for a new one bound to the given continuation and runs that
 * one's invokeSuspend with y_2.a. For kind 0 every input comes from the constructor, so the first
 * invoke argument goes unused. For kind 1, create puts that argument, the KeyPair, into owner.
 * Neither branch has a suspension point, so each returns its result directly.
 */
package app.history2;

import app.attrs.SdkUtils;
import app.ble.model.EncryptionKeys;
import app.data.ItemHistoryDaoImpl;
import app.data.prefs.KeyPair;
import app.data.prefs.KeyPairBuilder;
import app.entity.ItemHistoryEntity;

import com.samsung.android.app.find.core.model.items.ItemHistoryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Kind 0 loads history models for a device from the DAO; kind 1 writes new keys into a KeyPair
 * proto.
 */
public final class HistoryModelBuilder extends lc.i implements tc.c_2 {
    public final int kind;
    /**
     * The LocalItemHistorySource for kind 0; for kind 1 it is null until create stores the KeyPair
     * argument in it.
     */
    public Object owner;
    /**
     * The device id String for kind 0, the EncryptionKeys for kind 1; each branch casts it
     * accordingly.
     */
    public final Object payload;
    /**
     * For kind 0 the time handed to getHistory with the device id; for kind 1 the value written as
     * the key pair's update time.
     */
    public final long timestamp;

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 takes the KeyPair path, so obj must then be a KeyPair.
        switch (kind) {
            case 0:
                return ((HistoryModelBuilder) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
            default:
                return ((HistoryModelBuilder) create((KeyPair) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended;
        switch (kind) {
            case 0:
                suspended = kc.a.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ItemHistoryDaoImpl historyDao = (ItemHistoryDaoImpl) ((LocalItemHistorySource) owner).historyDao;
                String deviceId = (String) payload;
                Iterable history = historyDao.getHistory(deviceId, timestamp);
                Collection models = new ArrayList(gc.n_2.D0(history, 10));
                Iterator iterator = history.iterator();
                while (iterator.hasNext()) {
                    ItemHistoryEntity entity = (ItemHistoryEntity) iterator.next();
                    // One model per entity in the order the DAO returns them, copying the nineteen
                    // fields one to one; an empty history gives an empty list.
                    models.add(new ItemHistoryModel(
                            entity.getId(),
                            entity.getDeviceId(),
                            entity.getDate(),
                            entity.getStart(),
                            entity.getEnd(),
                            entity.getCount(),
                            entity.getSumLatitude(),
                            entity.getSumLongitude(),
                            entity.getLatitude(),
                            entity.getLongitude(),
                            entity.getBaseLatitude(),
                            entity.getBaseLongitude(),
                            entity.getLastLatitude(),
                            entity.getLastLongitude(),
                            entity.getDirty(),
                            entity.getCc(),
                            entity.getAddress(),
                            entity.getAddressFailed(),
                            entity.getHasConnectedInfo()
                    ));
                }
                return models;
            default:
                suspended = kc.a.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // The KeyPair is the coroutine argument that create stored in owner; it is copied
                // through a builder and not changed in place.
                KeyPairBuilder builder = (KeyPairBuilder) ((KeyPair) owner).toBuilder();
                EncryptionKeys keys = (EncryptionKeys) payload;
                // Example: keys with timestamp 1000 give a copy whose private key, public key, iv
                // and time updated come from keys and 1000, with other fields as toBuilder copied
                // them.
                com.google.protobuf.x_2 keyPair = builder
                        .setPrivateKey(keys.privateKey)
                        .setPublicKey(keys.publicKey)
                        .setIv(keys.iv)
                        .setTimeUpdated(timestamp)
                        .build();
                uc.k_2.e(keyPair, "build(...)");
                return keyPair;
        }
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        switch (kind) {
            case 0:
                HistoryModelBuilder historyModelBuilder = new HistoryModelBuilder((LocalItemHistorySource) owner, (String) payload, timestamp, continuation);
                return historyModelBuilder;
            default:
                HistoryModelBuilder keyBuilder = new HistoryModelBuilder((EncryptionKeys) payload, timestamp, continuation);
                // The new instance's constructor takes no KeyPair, so the lambda argument reaches
                // invokeSuspend only through this assignment.
                keyBuilder.owner = obj;
                return keyBuilder;
        }
    }

    public HistoryModelBuilder(LocalItemHistorySource source, String deviceId, long timestamp, jc.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.owner = source;
        this.payload = deviceId;
        this.timestamp = timestamp;
    }

    public HistoryModelBuilder(EncryptionKeys keys, long timestamp, jc.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.payload = keys;
        this.timestamp = timestamp;
    }
}
