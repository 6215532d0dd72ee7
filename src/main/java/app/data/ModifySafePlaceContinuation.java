package app.data;

import app.entity.ObtaZo2;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * The transaction body of ObtaZoDaoImpl.replaceAll: every family_share row is removed and the
 * given rows are written in their place.
 */
public abstract class ModifySafePlaceContinuation {
    public static void replaceAll(EmptyMarker dao, ObtaZo2... familyShares) {
        Intrinsics.checkNotNullParameter(familyShares, "familyShares");
        ObtaZoDaoImpl obtaZoDao = (ObtaZoDaoImpl) dao;
        obtaZoDao.deleteAll();
        obtaZoDao.insertAll(Arrays.copyOf(familyShares, familyShares.length));
    }
}
