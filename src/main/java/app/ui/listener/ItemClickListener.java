package app.ui.listener;

/**
 * Receives the clicks of a binding's views, told apart by the source id each view's
 * {@link ClickCallback} was made with.
 */
public interface ItemClickListener {
    void onClick(int sourceId);
}
