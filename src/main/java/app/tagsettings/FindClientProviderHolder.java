/*
 * Wraps one FindClientProvider.
 */
package app.tagsettings;

import app.history2.FindClientProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FindClientProviderHolder {
    public final FindClientProvider findClientProvider;

    public FindClientProviderHolder(FindClientProvider findClientProvider, int kind) {
        // With kind 1 the provider is stored as given, even if it is null. Any other kind first
        // runs Kotlin's parameter null check, so a null provider throws before the field is set.
        switch (kind) {
            case 1:
                this.findClientProvider = findClientProvider;
                return;
            default:
                Intrinsics.checkNotNullParameter(findClientProvider, "findClientProvider");
                this.findClientProvider = findClientProvider;
                return;
        }
    }
}
