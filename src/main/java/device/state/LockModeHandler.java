package device.state;

import Od.A_2;
import Od.C_2;

import com.google.android.gms.internal.measurement.H1_2;
import com.samsung.android.app.find.core.model.lostmode.LockModeModel;

import handler.BaseStateHandler;

import java.util.LinkedHashMap;

import app.find.usecase.LocationCoroutine;

import app.geo.serialization.LocationResultCallback2;

import app.find.repository.RequestRegistry;

import uc.k_2;

public final class LockModeHandler extends BaseStateHandler {
    public final LinkedHashMap<String, LockModeModel> lockModes;
    public final RequestRegistry lostModeRepository;

    public LockModeHandler(RequestRegistry lostModeRepository, A_2 appScope) {
        k_2.f(lostModeRepository, "lostModeRepository");
        k_2.f(appScope, "appScope");
        super("LockModeHandler", appScope);
        this.lostModeRepository = lostModeRepository;
        this.lockModes = new LinkedHashMap<>();
    }

    @Override
    public final Object update(Object obj, HandlerContinuation handlerContinuation) {
        LockModeModel lockModeModel = (LockModeModel) obj;
        jc.j pending = new jc.j(H1_2.s(handlerContinuation));
        this.lockModes.put(lockModeModel.getDeviceId(), lockModeModel);
        LocationResultCallback2 locationResultCallback2 = new LocationResultCallback2(pending, 3);
        RequestRegistry requestRegistry = this.lostModeRepository;
        requestRegistry.getClass();
        // Launched in a new scope on Wd.d_2.c; the callback resumes the pending continuation with
        // the result.
        C_2.u(C_2.b(Wd.d_2.c), null, null, new LocationCoroutine(requestRegistry, locationResultCallback2, lockModeModel, null, 22), 3);
        // Returns the result at once if it is already there, otherwise the suspended marker.
        Object result = pending.a();
        kc.a suspended = kc.a.COROUTINE_SUSPENDED;
        return result;
    }
}
