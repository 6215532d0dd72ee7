package app.data;

/**
 * Marker interface; saveUserOrder casts it to UserOrderDaoImpl.
 */
public interface UserOrderDaoBase {
}
