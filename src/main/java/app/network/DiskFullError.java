package app.network;

import T1.n_2;

// Reported when there is not enough free storage to save a downloaded payload
public final class DiskFullError extends n_2 {}
