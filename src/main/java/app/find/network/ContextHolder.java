package app.find.network;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    /**
     * The client is built from this holder, so it can reach the context supplied at construction.
     */
    public final kotlin.Lazy client = kotlin.LazyKt.lazy(new be.h_2(this, 14));

    public ContextHolder(Context context) {
        this.context = context;
    }
}
