package app.places;

import app.init.LazyInitializer;

public final class StateHolder {

    public final SearchSource source;

    public final kotlin.Lazy state;

    public StateHolder(SearchSource source) {
        this.source = source;
        // The initializer receives this holder and the selector 17; the state object takes it to
        // compute its value later.
        LazyInitializer initializer = new LazyInitializer(this, 17);
        this.state = kotlin.LazyKt.lazy(initializer);
    }
}
