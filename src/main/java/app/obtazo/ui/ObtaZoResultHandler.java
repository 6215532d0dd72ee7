package app.obtazo.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.core.model.type.ObtaZoType;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;

// Handles family share results by launching a coroutine on the main dispatcher.
public final class ObtaZoResultHandler implements Function1 {
    public final int kind;
    public final ObtaZoDialog dialog;

    public ObtaZoResultHandler(ObtaZoDialog obtaZoDialog, int kind) {
        this.kind = kind;
        this.dialog = obtaZoDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Both kinds only launch work on the main dispatcher and return at once; the coroutine
        // runs later.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObtaZoDialog obtaZoDialog = this.dialog;
        ObtaZoType.Result result = (ObtaZoType.Result) value;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(obtaZoDialog);
                CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine is tied to the dialog's lifecycle scope, so it is cancelled when
                // the dialog is destroyed. Kind 0 does not pass the result on.
                // (BackgroundActionCoroutine kind 10 is absent: the turn-off answer closes the dialog)
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> { obtaZoDialog.dismiss(); return unit; });
                return unit;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(obtaZoDialog);
                CoroutineDispatcher defaultDispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                // Only this kind hands the result to the coroutine.
                kotlinx.coroutines.BuildersKt.launch(scope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ObtaZoHandleCoroutineKt.handleObtaZo(obtaZoDialog, result, c));
                return unit;
        }
    }
}
