/*
 * Wraps a HistoryRepository and rejects a null one at construction with Kotlin's null-parameter
 * check.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

import app.sharing3.HistoryRepository;

public final class HistoryUseCase {
    public final HistoryRepository repository;

    public HistoryUseCase(HistoryRepository historyRepository) {
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        this.repository = historyRepository;
    }
}
