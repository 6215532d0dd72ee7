package app.find.coroutine3;

/**
 * Row type of the People list (ListItem.getType): a section header, the notification row, or a person.
 */
public enum ListOwnerTypeMapping {
    HEADER,
    NOTIFICATION,
    PEOPLE
}
