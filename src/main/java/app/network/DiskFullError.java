package app.network;

import com.android.volley.VolleyError;

// Reported when there is not enough free storage to save a downloaded payload
public final class DiskFullError extends VolleyError {}
