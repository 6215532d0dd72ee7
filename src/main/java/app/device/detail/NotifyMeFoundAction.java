package app.device.detail;



import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i0_2;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.type.DeviceType;


import app.device.ui.DeviceUiData;
import deviceui.NotifyMeLogicImpl;

import dialogs.DialogAction;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import app.log.Logger2;
import app.util2.HelperUtils;

/**
 * Coroutine body run with a Boolean flag. It builds the "found" error text for the device and
 * launches a dialog showing it in the owner's lifecycle scope.
 */
public final class NotifyMeFoundAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final DetailSwitchHolder holder;
    public final DeviceUiData deviceState;
    public final Context context;
    public final i0_2 owner;
    public final FragmentManager fragmentManager;

    public NotifyMeFoundAction(DetailSwitchHolder holder, DeviceUiData deviceState, Context context, i0_2 owner, FragmentManager fragmentManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.deviceState = deviceState;
        this.context = context;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        NotifyMeFoundAction notifyMeFoundAction = new NotifyMeFoundAction(this.holder, this.deviceState, this.context, this.owner, this.fragmentManager, continuation);
        // The Boolean argument is kept in a field so that invokeSuspend can read it after the
        // fresh instance is created.
        notifyMeFoundAction.input = obj;
        return notifyMeFoundAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call creates a new instance, so repeated invocations never share the input field.
        NotifyMeFoundAction notifyMeFoundAction = (NotifyMeFoundAction) create((Boolean) obj, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        notifyMeFoundAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A null flag skips the dialog entirely, and the method still returns Unit.
        Boolean bool = (Boolean) this.input;
        if (bool != null) {
            boolean booleanValue = bool;
            DeviceUiData deviceUiData = this.deviceState;
            DeviceModel deviceModel = deviceUiData.deviceModel;
            NotifyMeLogicImpl notifyMeLogic = deviceUiData.notifyMeLogic;
            boolean isBudDevice = deviceModel.getDeviceType() == DeviceType.BUDS;
            Logger logger = Logger2.INSTANCE;
            Logger2.d("DetailNotifyMe", "showNotifyMeFoundDialog", ">> HIT <<");
            Context context = this.context;
            String str;
            // When the flag is true, the generic found-error text is used whatever the device
            // type.
            if (booleanValue) {
                str = HelperUtils.concatStrings(context.getString(R.string.notify_me_found_error_desc), "\n\n");
            } else {
                // Starts from an empty string, so a non-buds device, or buds whose current
                // component name matches neither check, gets a dialog with no error text.
                str = "";
                if (isBudDevice) {
                    // For buds, the current component's enum name decides between the left-side
                    // and right-side message. The left check runs first, so it wins if both would
                    // match.
                    if (kotlin.text.StringsKt.contains((CharSequence) notifyMeLogic.getCurrentComponent().name(), (CharSequence) "L", false)) {
                        str = HelperUtils.concatStrings(context.getString(R.string.notify_me_left_found_error_desc), "\n\n");
                    } else if (kotlin.text.StringsKt.contains((CharSequence) notifyMeLogic.getCurrentComponent().name(), (CharSequence) "R", false)) {
                        str = HelperUtils.concatStrings(context.getString(R.string.notify_me_right_found_error_desc), "\n\n");
                    }
                }
            }
            // The dialog is launched in the owner's lifecycle scope, so it is tied to that owner's
            // lifecycle. The fixed 13 is a flags argument passed to DialogAction.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogAction(str, context, this.fragmentManager, null, 13));
        }
        return Unit.INSTANCE;
    }
}
