/*
 * Two-argument function whose behavior is picked by kind. Kind 0 collects views whose visible rect
 * moved. Kind 1 tests two Kc.j values against the stored pair. Any other kind handles a UWB
 * parameter callback by notifying listeners and then sending a command. The first and second
 * fields mean different things for each kind.
 */
package bririlor;

import android.graphics.Rect;
import android.view.View;

import app.codec.AckSender;
import app.devices.command.DeviceCommandSession;
import app.find.uwb.UwbStateLogger;
import app.log.Logger2;
import app.protocol.CommandType;

import uc.k_2;
import uc.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LambdaAction extends l_2 implements tc.c_2 {
    /**
     * For kind 0, first and second are the moved-view list and the view-to-rect map. For kind 1
     * they are two Kc.b_2 values. Otherwise they are the DeviceCommandSession and the string sent
     * with the UwbParameter command.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public LambdaAction(int kind, Object first, Object second) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        fc.y_2 unit = fc.y_2.a;
        boolean matches = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                View view = (View) obj;
                Rect prePos = (Rect) obj2;
                k_2.f(view, "view");
                k_2.f(prePos, "prePos");
                Rect rect = new Rect();
                // A view that is not visible on screen is skipped, as is one whose rect equals
                // prePos. For example, prePos (0,0,100,50) with a current rect of (0,20,100,70)
                // adds the view and maps it to the new rect.
                if (view.getGlobalVisibleRect(rect) && !prePos.equals(rect)) {
                    ((ArrayList) first).add(view);
                    ((LinkedHashMap) second).put(view, rect);
                }
                return unit;
            case 1:
                Kc.j left = (Kc.j) obj;
                Kc.j right = (Kc.j) obj2;
                // The result is true only when left matches first and right matches second under
                // k_2.a.
                if (!k_2.a(left, (Kc.b_2) first) || !k_2.a(right, (Kc.b_2) second)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            default:
                ((Number) obj).intValue();
                String param = (String) obj2;
                DeviceCommandSession deviceCommandSession = (DeviceCommandSession) first;
                CopyOnWriteArrayList listeners = deviceCommandSession.listeners;
                Logger2.debug("UwbOperationsImpl", "registerUwbParamListener", "callback: " + param);
                try {
                    byte[] bytes;
                    // A null param gives an empty array, so reading bytes[0] below throws and the
                    // catch logs it; no listener is notified and nothing is sent.
                    if (param != null) {
                        bytes = AckSender.toBytes(param);
                    } else {
                        bytes = new byte[0];
                    }
                    String arrays = Arrays.toString(bytes);
                    k_2.e(arrays, "toString(this)");
                    Logger2.debug("UwbOperationsImpl", "registerUwbParamListener", "param : ".concat(arrays));
                    // When k_2.h on the first byte and 45 returns 0, every listener gets state 2;
                    // otherwise every listener gets state 1.
                    if (k_2.h(bytes[0], 45) == 0) {
                        Logger2.warn("UwbOperationsImpl", "registerUwbParamListener",
                                "tag ranging fail(" + (int) bytes[0] + "), retry start ranging");
                        for (UwbStateLogger listener : (CopyOnWriteArrayList<UwbStateLogger>) listeners) {
                            listener.logUwbState(2);
                        }
                    } else {
                        Logger2.info("UwbOperationsImpl", "registerUwbParamListener", "tag ranging success");
                        for (UwbStateLogger listener : (CopyOnWriteArrayList<UwbStateLogger>) listeners) {
                            listener.logUwbState(1);
                        }
                    }
                    // The command goes out after the listeners in both branches and carries the
                    // stored second string, not the received param.
                    deviceCommandSession.commandManager.send(deviceCommandSession.getDeviceId(), CommandType.UwbParameter, (String) second);
                } catch (Exception e5) {
                    Logger2.error("UwbOperationsImpl", "registerUwbParamListener", e5.toString());
                }
                return unit;
        }
    }
}
