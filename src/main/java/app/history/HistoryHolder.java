/*
 * Keeps a HistoryRepository reference for later use; the constructor does not check it for null.
 */
package app.history;

import app.sharing3.HistoryRepository;

public final class HistoryHolder {
    public final HistoryRepository repository;

    public HistoryHolder(HistoryRepository repository) {
        this.repository = repository;
    }
}
