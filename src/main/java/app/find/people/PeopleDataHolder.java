/*
 * Holds a single ManagePeopleRestorer reference, fixed at construction and readable as a public
 * field.
 */
package app.find.people;

import app.find.repository.ManagePeopleRestorer;

public final class PeopleDataHolder {
    public final ManagePeopleRestorer dataSource;

    public PeopleDataHolder(ManagePeopleRestorer dataSource) {
        this.dataSource = dataSource;
    }
}
