/*
 * Resumption frame for GeolocationRepository.fetchLocations: it records the value it resumed with,
 * then re-enters fetchLocations passing null for all seven ordinary arguments and itself as
 * continuation, so the method can restore its progress from this frame.
 */
package app.geolocation;

import coroutines.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final GeolocationRepository repository;
    public Object result;
    public int state;

    public StateContinuation(GeolocationRepository geolocationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = geolocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed so fetchLocations continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchLocations(null, null, null, null, null, null, null, this);
    }
}
