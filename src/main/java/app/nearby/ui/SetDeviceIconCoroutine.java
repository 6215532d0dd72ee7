/*
 * Fills in the icon of an FmmFindDeviceModel using the FinderActivity. Kind 0 builds a profile
 * icon from the image path and display name; any other kind builds a device icon from the image
 * path, device type and sub type. invoke never runs this instance's own body: it makes a copy
 * through create, with the same model, activity and kind, and runs that copy's invokeSuspend at
 * once.
 */
package app.nearby.ui;

import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

import app.permission.WindowUtils;

public final class SetDeviceIconCoroutine extends lc.i implements tc.c_2 {
    public final int kind;
    public final FmmFindDeviceModel model;
    public final FinderActivity activity;

    public SetDeviceIconCoroutine(FmmFindDeviceModel fmmFindDeviceModel, FinderActivity finderActivity, jc.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.model = fmmFindDeviceModel;
        this.activity = finderActivity;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        // The kind is carried into the copy so that it takes the same invokeSuspend branch.
        switch (this.kind) {
            case 0:
                return new SetDeviceIconCoroutine(this.model, this.activity, continuation, 0);
            default:
                return new SetDeviceIconCoroutine(this.model, this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Od.A_2 coroutineScope = (Od.A_2) obj;
        jc.c_2 continuation = (jc.c_2) obj2;
        switch (kind) {
            case 0:
                SetDeviceIconCoroutine setDeviceIconCoroutine = (SetDeviceIconCoroutine) create(coroutineScope, continuation);
                fc.y_2 unit = fc.y_2.a;
                // Whatever the body returns, invoke returns fc.y_2.a.
                setDeviceIconCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SetDeviceIconCoroutine setDeviceIconCoroutine2 = (SetDeviceIconCoroutine) create(coroutineScope, continuation);
                fc.y_2 unit2 = fc.y_2.a;
                setDeviceIconCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fc.y_2 unit = fc.y_2.a;
        switch (this.kind) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                // The incoming argument goes to s3.b_2.a0 first; the icon is built only after that
                // call returns.
                s3.b_2.a0(obj);
                this.model.setIcon(WindowUtils.getProfileIcon(this.activity, this.model.getImagePath(), this.model.getDisplayName()));
                return unit;
            default:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(obj);
                this.model.setIcon(WindowUtils.getDeviceIcon(this.activity, this.model.getImagePath(), this.model.getDeviceType(), this.model.getDeviceSubType()));
                return unit;
        }
    }
}
