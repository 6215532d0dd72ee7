/*
 * Six constants tagging where a device presence value came from; no behavior is attached.
 */
package com.samsung.android.app.find.core.model.device

enum class PresenceSource {
    SERVER, FMM, NOTIFY, FUSED, SHARE_CANCEL, SART
}
