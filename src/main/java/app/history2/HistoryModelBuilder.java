package app.history2;

import app.attrs.SdkUtils;
import app.ble.model.EncryptionKeys;
import app.data.ItemHistoryDaoImpl;
import app.data.prefs.KeyPair2;
import app.data.prefs.KeyPairBuilder;
import app.entity.ItemHistoryEntity;

import com.samsung.android.app.find.core.model.items.ItemHistoryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Kind 0 loads history models for a device from the DAO; kind 1 writes new keys into a KeyPair2
 * proto.
 */
public final class HistoryModelBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public Object owner;
    public final Object payload;
    public final long timestamp;

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((HistoryModelBuilder) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((HistoryModelBuilder) create((KeyPair2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended;
        switch (kind) {
            case 0:
                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                ItemHistoryDaoImpl historyDao = (ItemHistoryDaoImpl) ((LocalItemHistorySource) owner).historyDao;
                String deviceId = (String) payload;
                // Returns history entries for deviceId tied to timestamp; each entity maps field
                // for field into a model.
                Iterable history = historyDao.getHistory(deviceId, timestamp);
                Collection models = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(history, 10));
                Iterator iterator = history.iterator();
                while (iterator.hasNext()) {
                    ItemHistoryEntity entity = (ItemHistoryEntity) iterator.next();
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
                suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // The KeyPair2 is the coroutine argument that create stored in owner; it is copied
                // through a builder and not changed in place.
                KeyPairBuilder builder = (KeyPairBuilder) ((KeyPair2) owner).toBuilder();
                EncryptionKeys keys = (EncryptionKeys) payload;
                com.google.protobuf.x_2 keyPair = builder
                        .setPrivateKey(keys.privateKey)
                        .setPublicKey(keys.publicKey)
                        .setIv(keys.iv)
                        .setTimeUpdated(timestamp)
                        .build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyPair, "build(...)");
                return keyPair;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0:
                HistoryModelBuilder historyModelBuilder = new HistoryModelBuilder((LocalItemHistorySource) owner, (String) payload, timestamp, continuation);
                return historyModelBuilder;
            default:
                HistoryModelBuilder keyBuilder = new HistoryModelBuilder((EncryptionKeys) payload, timestamp, continuation);
                // Kind 1 gets its owner only here, so invoking it without going through create
                // leaves owner null.
                keyBuilder.owner = obj;
                return keyBuilder;
        }
    }

    public HistoryModelBuilder(LocalItemHistorySource source, String deviceId, long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.owner = source;
        this.payload = deviceId;
        this.timestamp = timestamp;
    }

    public HistoryModelBuilder(EncryptionKeys keys, long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.payload = keys;
        this.timestamp = timestamp;
    }
}
