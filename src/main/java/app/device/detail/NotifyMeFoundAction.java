/*
 * Coroutine body that runs when a notify-me-found Boolean arrives for a device, and shows a dialog
 * explaining it. create copies the captured holder, device data, context, lifecycle owner and
 * fragment manager into a fresh instance that holds the Boolean, and invoke runs it at once. The
 * message depends on the Boolean and, for buds, on the current component. The dialog is started
 * through a DialogAction job tied to the owner. A null input does nothing.
 */
package app.device.detail;

import Ld.m_2;

import Od.C_2;

import android.content.Context;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.i0_2;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.type.DeviceType;

import coroutines.Continuation;

import app.device.ui.DeviceUiData;
import deviceui.NotifyMeLogicImpl;

import dialogs.DialogAction;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import log.Logger;

import app.util2.HelperUtils;

public final class NotifyMeFoundAction extends SuspendLambda implements Function2 {
    public Object input;
    public final DetailSwitchHolder holder;
    public final DeviceUiData deviceState;
    public final Context context;
    public final i0_2 owner;
    public final a0_2 fragmentManager;

    public NotifyMeFoundAction(DetailSwitchHolder holder, DeviceUiData deviceState, Context context, i0_2 owner, a0_2 fragmentManager, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.deviceState = deviceState;
        this.context = context;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotifyMeFoundAction notifyMeFoundAction = new NotifyMeFoundAction(this.holder, this.deviceState, this.context, this.owner, this.fragmentManager, continuation);
        notifyMeFoundAction.input = obj;
        return notifyMeFoundAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        NotifyMeFoundAction notifyMeFoundAction = (NotifyMeFoundAction) create((Boolean) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        notifyMeFoundAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        s3.b_2.a0(obj);
        Boolean bool = (Boolean) this.input;
        // A null value means there is nothing to report, so no dialog is started.
        if (bool != null) {
            boolean booleanValue = bool;
            DeviceUiData deviceUiData = this.deviceState;
            DeviceModel deviceModel = deviceUiData.deviceModel;
            NotifyMeLogicImpl notifyMeLogic = deviceUiData.notifyMeLogic;
            // Only buds get left- or right-specific text. Any other device type with a false value
            // gets an empty message.
            boolean isBudDevice = deviceModel.getDeviceType() == DeviceType.BUDS;
            Logger logger = Logger.INSTANCE;
            Logger.d("DetailNotifyMe", "showNotifyMeFoundDialog", ">> HIT <<");
            Context context = this.context;
            String str;
            // A true value always uses the general error text, whatever the device type.
            if (booleanValue) {
                // Every chosen text is followed by two line breaks: the description, then "\n\n".
                str = HelperUtils.concatStrings(context.getString(R.string.notify_me_found_error_desc), "\n\n");
            } else {
                str = "";
                if (isBudDevice) {
                    // The current component's name is tested against "L" first and then "R". If
                    // neither matches, the message stays empty but the dialog is still started.
                    if (m_2.b0(notifyMeLogic.getCurrentComponent().name(), "L", false)) {
                        str = HelperUtils.concatStrings(context.getString(R.string.notify_me_left_found_error_desc), "\n\n");
                    } else if (m_2.b0(notifyMeLogic.getCurrentComponent().name(), "R", false)) {
                        str = HelperUtils.concatStrings(context.getString(R.string.notify_me_right_found_error_desc), "\n\n");
                    }
                }
            }
            C_2.u(androidx.lifecycle.a0_2.g(this.owner), null, null, new DialogAction(str, context, this.fragmentManager, null, 13), 3);
        }
        return Unit.INSTANCE;
    }
}
