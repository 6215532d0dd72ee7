/*
 * Pairs a required PeopleModel with two flags and gives the pair value semantics. Equality needs
 * the same model and both flags equal, hashing folds in the model and both flags, and toString
 * names all three.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.people.PeopleModel;

import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObtaZoUiData {

    public final PeopleModel peopleModel;
    public final boolean obtaZoDescription;
    public final boolean obtaZoStatus;

    /**
     * The arguments come in the order status then description, the reverse of the field
     * declaration order, so callers passing by position must follow it.
     */
    public ObtaZoUiData(PeopleModel peopleModel, boolean obtaZoStatus, boolean obtaZoDescription) {
        Intrinsics.checkNotNullParameter(peopleModel, "peopleModel");
        this.peopleModel = peopleModel;
        this.obtaZoStatus = obtaZoStatus;
        this.obtaZoDescription = obtaZoDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObtaZoUiData)) {
            return false;
        }
        ObtaZoUiData obtaZoUiData = (ObtaZoUiData) obj;
        return Intrinsics.areEqual(this.peopleModel, obtaZoUiData.peopleModel) && this.obtaZoStatus == obtaZoUiData.obtaZoStatus && this.obtaZoDescription == obtaZoUiData.obtaZoDescription;
    }

    @Override
    public final int hashCode() {
        int iCombineHashBoolean = HelperUtils.combineHashBoolean(this.peopleModel.hashCode() * 31, 31, this.obtaZoStatus);
        // Adds Boolean.hashCode of the description flag (1231 for true, 1237 for false) to the
        // combined value of the model and status.
        return Boolean.hashCode(this.obtaZoDescription) + iCombineHashBoolean;
    }

    @Override
    public final String toString() {
        return "ObtaZoUiData(peopleModel=" + this.peopleModel + ", obtaZoStatus=" + this.obtaZoStatus + ", obtaZoDescription=" + this.obtaZoDescription + ")";
    }
}
