package device.state;

import Od.A_2;
import Od.C_2;

import com.google.android.gms.internal.measurement.H1_2;

import app.sharing3.DeviceDetailRepository;

import app.family.SuspendTaskCoroutine;

import handler.BaseStateHandler;

import uc.k_2;
import uc.u_2;

public final class DeviceDetailHandler extends BaseStateHandler {
    public final DeviceDetailRepository detailRepository;

    public DeviceDetailHandler(DeviceDetailRepository detailRepository, A_2 appScope) {
        k_2.f(detailRepository, "detailRepository");
        k_2.f(appScope, "appScope");
        // Takes the handler name from the class; k_2.c fails fast if the name resolves to null.
        String name = u_2.a.b(DeviceDetailHandler.class).l();
        k_2.c(name);
        super(name, appScope);
        this.detailRepository = detailRepository;
    }

    @Override
    public final Object query(Object obj, HandlerContinuation handlerContinuation) {
        DeviceUserKey deviceUserKey = (DeviceUserKey) obj;
        jc.j pending = new jc.j(H1_2.s(handlerContinuation));
        // Starts the detail fetch in a new scope on Wd.d_2.c and suspends until it resumes
        // pending.
        C_2.u(C_2.b(Wd.d_2.c), null, null, new SuspendTaskCoroutine(this, deviceUserKey, pending, null, 11), 3);
        Object result = pending.a();
        kc.a suspended = kc.a.COROUTINE_SUSPENDED;
        return result;
    }
}
