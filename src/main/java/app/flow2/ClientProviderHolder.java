/*
 * Holds a FindClientProvider. Kind 1 stores it as given; every other kind first passes it to
 * Intrinsics.checkNotNullParameter, which throws if it is null, and then stores it.
 */
package app.flow2;

import app.history2.FindClientProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ClientProviderHolder {
    public final FindClientProvider clientProvider;

    public ClientProviderHolder(FindClientProvider findClientProvider, int i) {
        switch (i) {
            case 1:
                this.clientProvider = findClientProvider;
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                this.clientProvider = findClientProvider;
                return;
        }
    }
}
