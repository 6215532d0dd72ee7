/*
 * Holds the presence and D2d repositories as one pair of final fields. The constructor throws on a
 * null argument, so neither field is ever null.
 */
package app.find.usecase;

import app.sharing3.D2dRepository;
import app.sharing3.PresenceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRepositories {
    public final PresenceRepository presenceRepository;
    public final D2dRepository d2dRepository;

    public DeviceRepositories(PresenceRepository presenceRepository, D2dRepository d2dRepository) {
        Intrinsics.checkNotNullParameter(presenceRepository, "presenceRepository");
        Intrinsics.checkNotNullParameter(d2dRepository, "d2dRepository");
        this.presenceRepository = presenceRepository;
        this.d2dRepository = d2dRepository;
    }
}
