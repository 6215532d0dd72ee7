/*
 * Holds one NotifyTimeRepositoryHolder, set once in the constructor without a null check.
 */
package app.family;

import app.sharing3.NotifyTimeRepositoryHolder;

public final class ShareSourceHolder {
    public final NotifyTimeRepositoryHolder source;

    public ShareSourceHolder(NotifyTimeRepositoryHolder notifyTimeRepositoryHolder) {
        this.source = notifyTimeRepositoryHolder;
    }
}
