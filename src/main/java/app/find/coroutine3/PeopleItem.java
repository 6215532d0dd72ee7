/*
 * List row for one person: its id comes from the person's userId, its type is always PEOPLE, and
 * equality and hashing use the whole PeopleUiData.
 */
package app.find.coroutine3;

import app.device.ui.PeopleUiData;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleItem extends ListItem {
    public final PeopleUiData peopleUiData;

    public final String id;

    public final ListOwnerTypeMapping type;

    public PeopleItem(PeopleUiData peopleUiData) {
        super();
        this.peopleUiData = peopleUiData;
        this.id = peopleUiData.userId;
        this.type = ListOwnerTypeMapping.PEOPLE;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final ListOwnerTypeMapping getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two rows with the same userId but different PeopleUiData are unequal, so a change in any
        // person field makes the row differ while its id stays the same.
        return !(obj instanceof PeopleItem) ? false : (!Intrinsics.areEqual(this.peopleUiData, ((PeopleItem) obj).peopleUiData) ? false : true);
    }

    @Override
    public final int hashCode() {
        return this.peopleUiData.hashCode();
    }

    @Override
    public final String toString() {
        return "PeopleItem(peopleUiData=" + this.peopleUiData + ")";
    }
}
