package app.places;

import android.content.Context;

/**
 * The source of the SPC place search that StateHolder's lazy state is computed from; built around
 * the application context.
 */
public final class SearchSource {
    public final Context context;

    public SearchSource(Context context) {
        this.context = context;
    }
}
