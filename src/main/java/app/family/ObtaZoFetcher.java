package app.family;

import app.find.repository.ObtaZoRepositoryImpl;
import app.sharing3.ObtaZoRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads family shares from the repository.
 */
public final class ObtaZoFetcher {
    public final ObtaZoRepository obtaZoRepository;

    public ObtaZoFetcher(ObtaZoRepository obtaZoRepository) {
        Intrinsics.checkNotNullParameter(obtaZoRepository, "obtaZoRepository");
        this.obtaZoRepository = obtaZoRepository;
    }

    public final Object fetch(ContinuationImpl continuation) {
        // The repository must be a ObtaZoRepositoryImpl; any other implementation throws
        // ClassCastException.
        return ((ObtaZoRepositoryImpl) this.obtaZoRepository).getFamilyShares(continuation);
    }
}
