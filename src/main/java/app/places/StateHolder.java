package app.places;

import app.init.LazyInitializer;

public final class StateHolder {

    public final SearchSource source;

    public final fc.n_2 state;

    public StateHolder(SearchSource source) {
        this.source = source;
        // The initializer receives this holder and the selector 17; the state object takes it to
        // compute its value later.
        LazyInitializer initializer = new LazyInitializer(this, 17);
        this.state = new fc.n_2(initializer);
    }
}
