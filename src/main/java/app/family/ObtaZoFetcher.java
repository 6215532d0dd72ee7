/*
 * Wraps an ObtaZoRepository, which is rejected at construction if null. fetch passes the caller's
 * continuation straight to getFamilyShares and returns whatever that call returns, typed as a flow
 * of ObtaZo lists.
 */
package app.family;

import app.sharing3.ObtaZoRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ObtaZoFetcher {
    public final ObtaZoRepository obtaZoRepository;

    public ObtaZoFetcher(ObtaZoRepository obtaZoRepository) {
        Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
        this.obtaZoRepository = obtaZoRepository;
    }

    public final Object fetch(kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<? extends java.util.List<com.samsung.android.app.find.core.model.share.ObtaZo>>> continuation) {
        // Reads the family shares through the repository interface.
        return this.obtaZoRepository.getFamilyShares(continuation);
    }
}
