/*
 * List entry of type PEOPLE wrapping one PeopleUiModel, whose own equality and hash decide those
 * of the item.
 */
package app.deviceshare;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

public final class PeopleItem extends ListItem {
    public final PeopleUiModel people;

    public final ViewType viewType;

    public PeopleItem(PeopleUiModel peopleUiModel) {
        super(ViewType.PEOPLE);
        this.viewType = ViewType.PEOPLE;
        // The model may be null, and equals and hashCode handle that case without dereferencing
        // it.
        this.people = peopleUiModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleItem)) {
            return false;
        }
        PeopleItem peopleItem = (PeopleItem) obj;
        if (this.viewType != peopleItem.viewType) {
            return false;
        }
        PeopleUiModel peopleUiModel = this.people;
        PeopleUiModel peopleUiModel2 = peopleItem.people;
        // Two items with null models are equal, and a null model never equals a non-null one.
        return peopleUiModel != null ? peopleUiModel.equals(peopleUiModel2) : peopleUiModel2 == null;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.viewType.hashCode() * 31;
        PeopleUiModel peopleUiModel = this.people;
        // The result is 31 times the PEOPLE constant's hash plus the model's hash, or plus 0 for a
        // null model.
        return iHashCode + (peopleUiModel == null ? 0 : peopleUiModel.hashCode());
    }

    @Override
    public final String toString() {
        return "PeopleItem(viewType=" + this.viewType + ", people=" + this.people + ")";
    }
}
