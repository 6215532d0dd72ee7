/*
 * Common base for list rows: each row supplies an id and a row type.
 */
package app.find.coroutine3;

public abstract class ListItem {
    public abstract String getId();

    public abstract ListOwnerTypeMapping getType();
}
