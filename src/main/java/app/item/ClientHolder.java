/*
 * Wraps a FindClientProvider in one final public field so it can be handed around as a single
 * value.
 */
package app.item;

import app.history2.FindClientProvider;

public final class ClientHolder {
    public final FindClientProvider client;

    public ClientHolder(FindClientProvider findClientProvider) {
        this.client = findClientProvider;
    }
}
