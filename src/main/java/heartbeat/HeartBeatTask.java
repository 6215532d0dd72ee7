/*
 * Runs one of two heartbeat jobs for a HeartBeatController, chosen by kind. Kind 0 reads the
 * stored heartbeats, queues a DispatchLambda on the store object's executor, and returns the
 * heartbeats as JSON that is gzip-compressed and then Base64-encoded into a string. Any other kind
 * queues a PendingActionRunner that records the formatted current time with the user agent, then
 * returns null.
 */
package heartbeat;

import app.ui.actions.PendingActionRunner;

import android.util.Base64OutputStream;

import app.nearby.ui.DispatchLambda;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatTask implements Callable {
    public final int kind;
    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController heartBeatController, int i8) {
        this.kind = i8;
        this.controller = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        int i8 = this.kind;
        HeartBeatController heartBeatController = this.controller;
        switch (i8) {
            case 0:
                // Both kinds lock the controller first and the ConnectionRequest second, so the
                // two kinds never take these locks in opposite orders.
                synchronized (heartBeatController) {
                    ConnectionRequest connectionRequest = (ConnectionRequest) heartBeatController.store.get();
                    ArrayList heartBeats = connectionRequest.getHeartBeats();
                    synchronized (connectionRequest) {
                        connectionRequest.executor.execute(new DispatchLambda(connectionRequest, 19));
                    }
                    JSONArray jSONArray = new JSONArray();
                    // With one entry whose agent is ua and whose dates are d1 and d2, the document
                    // is {"heartbeats":[{"agent":"ua","dates":["d1","d2"]}],"version":"2"}.
                    for (int i10 = 0; i10 < heartBeats.size(); i10++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) heartBeats.get(i10);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatResult.userAgent);
                        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    // The streams stack as gzip over Base64 over the byte buffer, so the JSON is
                    // compressed first and then the compressed bytes are encoded; the Base64 flag
                    // value 11 is passed as given.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing the gzip stream writes its trailer through the Base64 stream,
                        // and the Base64 stream's last bytes reach the buffer only once it is
                        // closed, so the string is read after both closes.
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                synchronized (heartBeatController) {
                    ConnectionRequest connectionRequest2 = (ConnectionRequest) heartBeatController.store.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((V4.b_2) heartBeatController.clock.get()).a();
                    synchronized (connectionRequest2) {
                        String formatHeartBeatDate = connectionRequest2.formatHeartBeatDate(currentTimeMillis);
                        m0.e_2 userAgentKey = w4.b_2.j0(userAgent);
                        // This only queues the recording on the ConnectionRequest executor; the
                        // task itself returns null at once.
                        connectionRequest2.executor.execute(new PendingActionRunner(connectionRequest2, formatHeartBeatDate, userAgent, userAgentKey, 1));
                    }
                }
                return null;
        }
    }
}
