package app.nearby.ui;

import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

import app.permission.WindowUtils;

/**
 * kind 0 loads a profile icon for the model and any other kind loads a device icon. The icon is
 * stored on the model through setIcon.
 */
public final class SetDeviceIconCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final FmmFindDeviceModel model;
    public final FinderActivity activity;

    public SetDeviceIconCoroutine(FmmFindDeviceModel fmmFindDeviceModel, FinderActivity finderActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.model = fmmFindDeviceModel;
        this.activity = finderActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // create keeps the same kind, so a recreated instance loads the same icon type.
                return new SetDeviceIconCoroutine(this.model, this.activity, continuation, 0);
            default:
                return new SetDeviceIconCoroutine(this.model, this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (kind) {
            case 0:
                SetDeviceIconCoroutine setDeviceIconCoroutine = (SetDeviceIconCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // invokeSuspend never suspends here, so invoke runs the icon load at once and
                // returns unit.
                setDeviceIconCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SetDeviceIconCoroutine setDeviceIconCoroutine2 = (SetDeviceIconCoroutine) create(coroutineScope, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                setDeviceIconCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // This is the first step of invokeSuspend, ahead of the icon load.
                kotlin.ResultKt.throwOnFailure(obj);
                this.model.setIcon(WindowUtils.getProfileIcon(this.activity, this.model.getImagePath(), this.model.getDisplayName()));
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The device icon depends on the image path, device type and device subtype.
                this.model.setIcon(WindowUtils.getDeviceIcon(this.activity, this.model.getImagePath(), this.model.getDeviceType(), this.model.getDeviceSubType()));
                return unit;
        }
    }
}
