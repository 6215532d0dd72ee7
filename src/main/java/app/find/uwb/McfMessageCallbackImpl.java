/*
 * Receives messaging callbacks and routes them into the shared state of one MessagingClient:
 * activeRequest, which holds the BLE address of the connected device, pendingRequests, which maps
 * a request ID to its waiting continuation, and the listener lists receivers, callbacks and
 * observers. Status 2 records the connected address, status 10 forwards an RSSI value, and status
 * 0 for the active address reports a disconnect, drops every pending request and forgets the
 * address. Incoming replies are matched to waiting requests by their "ID" field. An unmatched
 * reply from the active device can report that ringing has finished, and any reply with a
 * "PfMessage" field is parsed into bytes for observers. A send result of -1 or -2 fails the
 * matching waiting request.
 */
package app.find.uwb;



import app.log.Logger2;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.messaging.McfMessage;
import com.samsung.android.mcf.messaging.McfMessageCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class McfMessageCallbackImpl extends McfMessageCallback {
    public final MessagingClient client;

    public McfMessageCallbackImpl(MessagingClient client) {
        this.client = client;
    }

    @Override
    public final void onMessageDeviceStatus(McfDevice mcfDevice, int status, int result) {
        MessagingClient client = this.client;
        CopyOnWriteArrayList cbs = client.receivers;

        Intrinsics.checkNotNullParameter(mcfDevice, "mcfDevice");
        if (status == 2) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logDebug("McfMessagingClientImpl", "onMessageDeviceStatus", "status:" + status + ", result:" + result);
            var activeAddress = client.activeRequest;
            if (activeAddress != null) {
                Logger2.logDebug("McfMessagingClientImpl", "onMessageDeviceStatus",
                        "GATT connected - old:" + activeAddress + ", new:" +
                                mcfDevice.getBleAddress());
            }
            // The new address replaces any earlier one without touching pendingRequests; the old
            // address is only logged.
            client.activeRequest = mcfDevice.getBleAddress();
            return;
        }
        if (status != 0) {
            if (status == 10) {
                var s = client.activeRequest;
                // The ternary yields s only when the two addresses are equal, so only the active
                // device's RSSI is forwarded. For example, with "A" active, an update from "B" is
                // dropped.
                if (s != null && (s.equals(mcfDevice.getBleAddress()) ? s : null) != null) {
                    // The iterator of a CopyOnWriteArrayList works on a snapshot, so listeners
                    // added or removed during delivery do not disturb this loop.
                    Iterator iterator = cbs.iterator();
                    while (iterator.hasNext()) {
                        McfMessageReceiveListener holder = (McfMessageReceiveListener) iterator.next();
                        Logger2 logger = Logger2.INSTANCE;
                        Logger2.logInfo("NearbyDeviceMcf", "onRssiUpdated", "rssi : " + result);
                        holder.onRssiUpdated(result);
                    }
                    return;
                }
                return;
            }
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logWarning("McfMessagingClientImpl", "onMessageDeviceStatus", "status:" + status + ", result:" + result);
            return;
        }
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("McfMessagingClientImpl", "onMessageDeviceStatus", "status:" + status + ", result:" + result);
        String activeAddress = client.activeRequest;
        // A disconnect for any address other than the active one ends here, after the debug log.
        if (activeAddress != null && (activeAddress.equals(mcfDevice.getBleAddress()) ? activeAddress : null) != null) {
            Logger2.logDebug("McfMessagingClientImpl", "onMessageDeviceStatus",
                    "GATT disconnected - address:" + mcfDevice.getBleAddress());
            Iterator iterator = cbs.iterator();
            while (iterator.hasNext()) {
                McfMessageReceiveListener holder = (McfMessageReceiveListener) iterator.next();
                Logger2 loopLogger = Logger2.INSTANCE;
                Logger2.logInfo("NearbyDeviceMcf", "onDisconnected", "");
                holder.onDisconnected();
            }
            // Every waiting request is discarded without being resumed here, so a reply that
            // arrives later for one of those IDs finds no entry.
            synchronized (client.pendingRequests) {
                client.pendingRequests.clear();
            }
            // Until another status 2 arrives, RSSI updates and ring replies fail the address match
            // and are ignored.
            client.activeRequest = null;
        }
    }

    @Override
    public final void onMessageReceived(McfDevice mcfDevice) {
        Intrinsics.checkNotNullParameter(mcfDevice, "mcfDevice");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("McfMessagingClientImpl", "onMessageReceived", "bleAddress:" + mcfDevice.getBleAddress() + ", content:" + mcfDevice.getContentsJson());
        JSONObject contentsJson = mcfDevice.getContentsJson();
        // With no contents, nothing happens, and observers are not called either.
        if (contentsJson == null) {
            return;
        }
        MessagingClient client = this.client;
        LinkedHashMap pendingRequests = client.pendingRequests;
        String requestId = "";
        try {
            // org.json throws JSONException when "ID" is missing, which leaves requestId as "".
            // The key is the text form of the value, so a numeric ID 7 is looked up as "7".
            requestId = contentsJson.get("ID").toString();
        } catch (JSONException e) {
        }
        Logger2.logDebug("McfMessagingClientImpl", "onMessageReceived", "requestId:(" + requestId + ")");
        Continuation continuation;
        // The entry is removed before resuming, so a duplicate reply with the same ID cannot
        // resume the same continuation twice; the map's monitor is held as in MessagingClient.
        synchronized (pendingRequests) {
            continuation = (kotlinx.coroutines.CancellableContinuation) pendingRequests.remove(requestId);
        }
        if (continuation != null) {
            // The waiting request receives the whole reply object as its result.
            continuation.resumeWith(contentsJson);
        } else {
            String s = client.activeRequest;
            if (s != null && (s.equals(mcfDevice.getBleAddress()) ? s : null) != null) {
                boolean ringFinished = false;
                try {
                    // This is true only when "RS" holds the string "F"; a missing key throws and
                    // is treated as false.
                    ringFinished = Intrinsics.areEqual(contentsJson.get("RS"), "F");
                } catch (JSONException e) {
                }
                if (ringFinished) {
                    Iterator<kotlin.jvm.functions.Function0<kotlin.Unit>> iterator = client.callbacks.iterator();
                    while (iterator.hasNext()) {
                        kotlin.jvm.functions.Function0<kotlin.Unit> holder = iterator.next();
                        Logger2 ringLogger = Logger2.INSTANCE;
                        Logger2.logInfo("NearbyDeviceMcf", "onRingFinished", "");
                        // the owner (NearbyDeviceMcf) sets its isRinging flow to false
                        holder.invoke();
                    }
                }
            }
        }
        // Runs for every non-null reply, including one that has just resumed a waiting request.
        Iterator<kotlin.jvm.functions.Function1<byte[], kotlin.Unit>> iterator2 = client.observers.iterator();
        while (iterator2.hasNext()) {
            kotlin.jvm.functions.Function1<byte[], kotlin.Unit> holder = iterator2.next();
            Logger2 pathLogger = Logger2.INSTANCE;
            Logger2.logInfo("ProximityPathFinderImpl", "onMessageReceived", "json: " + contentsJson);
            // The check and the parsing below repeat once per observer, and the JSON log line is
            // written even when the key is absent.
            if (!contentsJson.has("PfMessage")) {
                continue;
            }
            Logger2.logInfo("ProximityClientImpl", "MessageCallback.onMessageReceived", "data: " + contentsJson);
            byte[] data;
            try {
                String string = contentsJson.getString("PfMessage");
                // The payload is a printed byte list such as "[1, -2, 3]"
                Iterable iterable = kotlin.text.StringsKt.split((CharSequence) kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(string, "[", "", false), "]", "", false), new String[]{", "}, false, 0);
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String part : (Iterable<String>) iterable) {
                    list.add(Byte.valueOf(Byte.parseByte(kotlin.text.StringsKt.trim((CharSequence) part).toString())));
                }
                data = kotlin.collections.CollectionsKt.toByteArray(list);
            } catch (JSONException e) {
                Logger2 errorLogger = Logger2.INSTANCE;
                Logger2.logError("ProximityClientImpl", "getPfData", "JSON parsing error for key(" + e + ")");
                data = new byte[0];
            } catch (NumberFormatException e) {
                Logger2 errorLogger = Logger2.INSTANCE;
                Logger2.logError("ProximityClientImpl", "getPfData",
                        "Number format error while parsing byte array(" + e + ")");
                data = new byte[0];
            } catch (NullPointerException e) {
                Logger2 errorLogger = Logger2.INSTANCE;
                Logger2.logError("ProximityClientImpl", "getPfData",
                        "Null pointer exception during data parsing(" + e + ")");
                data = new byte[0];
            }
            // A failed or empty parse is never delivered, so observers receive only non-empty
            // arrays.
            if (data.length == 0) {
                continue;
            }
            // The owner (ProximityPathFinder's message callback) passes the data to its transport.
            holder.invoke(data);
        }
    }

    @Override
    public final void onMessageResult(McfMessage mcfMessage, int result, int reason) {
        Intrinsics.checkNotNullParameter(mcfMessage, "mcfMessage");
        JSONObject jsonContent = mcfMessage.getJsonContent();
        String requestId;
        if (jsonContent != null) {
            requestId = "";
            try {
                requestId = jsonContent.get("ID").toString();
            } catch (JSONException e) {
            }
        } else {
            // A message with no JSON content has no request to match, so null is used to stop
            // after logging.
            requestId = null;
        }
        Logger2 logger = Logger2.INSTANCE;
        StringBuilder sb = new StringBuilder("result:");
        sb.append(result);
        sb.append(", reason:");
        sb.append(reason);
        sb.append(", requestId:(");
        Logger2.logDebug("McfMessagingClientImpl", "onMessageResult", sb.append(requestId).append(")").toString());
        Logger2.logDebug("McfMessagingClientImpl", "onMessageResult", "content:(" + mcfMessage.getJsonContent() + ")");
        if (requestId == null) {
            return;
        }
        // An empty ID, which comes from content without an "ID" key, is treated like a missing
        // one.
        if (requestId.length() <= 0) {
            requestId = null;
        }
        if (requestId == null) {
            return;
        }
        // Only results -1 and -2 fail the waiting request, which leaves the map. Other results leave
        // it pending until a reply arrives in onMessageReceived or a disconnect clears it.
        if (result == -1 || result == -2) {
            Continuation continuation;
            synchronized (this.client.pendingRequests) {
                continuation = (kotlinx.coroutines.CancellableContinuation) this.client.pendingRequests.remove(requestId);
            }
            // The entry is already gone if a reply resumed it first or a disconnect cleared the
            // map, and then nothing is failed.
            if (continuation == null) {
                return;
            }
            Exception e = new Exception("error from mcf: result:" + result + ", reason:" + reason + ", requestId:(" + requestId + ")");
            // The waiting coroutine receives an exception whose message carries the result, reason
            // and request ID.
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}
