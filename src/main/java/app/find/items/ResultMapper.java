/*
 * One java.util.function.Function class whose kind picks a mapping: reading an item's name,
 * passing the input to material, proximity, error or header helpers, building a new Material from
 * a ByteBuffer, or logging a load failure. Both constructors only record kind, so every instance
 * behaves according to kind alone.
 */
package app.find.items;

import android.util.Log;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.t_2;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.mcf.proximity.impl.ProximitySessionManagerImpl;
import com.samsung.scsp.error.ErrorSupplier;
import com.samsung.scsp.framework.core.api.ApiContext;
import com.samsung.scsp.odm.dos.common.OdmDosTargetHeader;

import layout.CoroutineDispatchers;

import java.nio.ByteBuffer;
import java.util.function.Function;

public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    public ResultMapper(Object owner, int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kinds 1, 5 and the default log the Throwable at error level and return null, so a
        // failure always maps to null.
        switch (this.kind) {
            case 0:
                return ((ItemUiModel) obj).getName();
            case 1:
                Log.e("c", "Unable to load camera stream materials.", (Throwable) obj);
                return null;
            case 2:
                return ((Material) obj).b();
            case 3:
                ByteBuffer buffer = (ByteBuffer) obj;
                // Each call builds a new Material from the given buffer; nothing is cached between
                // calls.
                return new Material(new t_2(CoroutineDispatchers.wrap(buffer)));
            case 4:
                return ((Material) obj).b();
            case 5:
                Log.e("M", "Unable to load plane shadow material.", (Throwable) obj);
                return null;
            case 6:
                // The input must be an Integer, which is passed on as is.
                return ProximitySessionManagerImpl.a((Integer) obj);
            case 7:
                return ErrorSupplier.b((Throwable) obj);
            case 8:
                return OdmDosTargetHeader.a((ApiContext) obj);
            default:
                Log.e("g", "Failed to create the default Light Probe: ", (Throwable) obj);
                return null;
        }
    }
}
