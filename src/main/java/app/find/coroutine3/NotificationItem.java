/*
 * Singleton notification row with a fixed id and the NOTIFICATION type.
 */
package app.find.coroutine3;

public final class NotificationItem extends ListItem {
    public static final NotificationItem INSTANCE = new NotificationItem();

    public static final ListOwnerTypeMapping type = ListOwnerTypeMapping.NOTIFICATION;

    @Override
    public final String getId() {
        return "NOTIFICATION";
    }

    @Override
    public final ListOwnerTypeMapping getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any NotificationItem equals any other, so the constant hash below keeps hashCode
        // consistent with equals.
        return this == obj ? true : obj instanceof NotificationItem;
    }

    @Override
    public final int hashCode() {
        return 423072991;
    }

    @Override
    public final String toString() {
        return "NotificationItem";
    }
}
