/*
 * Implements MultilaterationClient by holding a mutable ToaManager reference, which is null until
 * assigned.
 */
package app.toa;

import com.samsung.uwb.pseudorangemultilateration.toa.ToaManager;

public final class ToaManagerHolder implements MultilaterationClient {
    public ToaManager toaManager;
}
