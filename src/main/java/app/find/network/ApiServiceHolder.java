package app.find.network;

import android.content.Context;
import app.find.dispatch.ProviderSwitch;
import kotlin.jvm.internal.Intrinsics;
import util.result.LazyValue2;

/**
 * Holds the FindApi, built on first getApi call and reused afterwards.
 */
public final class ApiServiceHolder {
    public final LazyValue2 apiLazy;
    public final Context context;
    public final Settings settings;

    public ApiServiceHolder(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
        this.apiLazy = new LazyValue2(new ProviderSwitch(this, 10));
    }

    /**
     * Throws if the lazy value is null; the cast fails if it is not a FindApi.
     */
    public final FindApi getApi() {
        Object value = this.apiLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FindApi) value;
    }
}
