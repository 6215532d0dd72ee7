/*
 * Wraps one of several targets as a java.util.function.Consumer. The int selector chosen at
 * construction decides how target is cast and what accept does with each value. Values are added
 * to a string list, added as service UUIDs to an advertise-data builder, or passed to a view
 * model, DLog.a, PushConsumer.a or a DelayedRequest.
 */
package app.arcore;

import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;

import app.data.ItemsDetailViewModel;

import com.google.ar.sceneform.rendering.p_2;
import com.samsung.android.mcf.common.DLog;
import com.samsung.scsp.common.PushConsumer;
import com.samsung.scsp.common.PushVo;

import java.util.ArrayList;
import java.util.function.Consumer;

import l4.DelayedRequest;

public final class ConsumerAdapter implements Consumer {

    /**
     * The selector must match the type of target. A mismatch fails with ClassCastException on the
     * first accept, not in the constructor.
     */
    public final int selector;
    public final Object target;

    public ConsumerAdapter(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (selector) {
            case 0:
                ItemsDetailViewModel viewModel = (ItemsDetailViewModel) this.target;
                viewModel.f(obj);
                break;
            case 1:
                // The list is changed in place, so the caller sees each string as it is accepted.
                ArrayList<String> arrayList = (ArrayList<String>) this.target;
                arrayList.add((String) obj);
                break;
            case 2:
                ParcelUuid uuid = (ParcelUuid) obj;
                ((AdvertiseData.Builder) this.target).addServiceUuid(uuid);
                break;
            case 3:
                DLog.a((StringBuffer) this.target, (String) obj);
                break;
            case 4:
                PushVo pushVo = (PushVo) obj;
                PushConsumer.a((PushConsumer) this.target, pushVo);
                break;
            default:
                // Selector 5 or any other value not listed falls through to this branch.
                DelayedRequest request = (DelayedRequest) this.target;
                p_2 value = (p_2) obj;
                // The value is forwarded only while request.j is false; otherwise it is dropped
                // silently.
                if (!request.j) {
                    request.f(value);
                }
                break;
        }
    }
}
