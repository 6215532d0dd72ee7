package app.nearby.ui

import app.finddevice.model.DeviceFeature

/**
 * Subclassing captures the generic Set<DeviceFeature> type for b5.a.
 */
class FeatureSetTypeToken : b5.a<Set<DeviceFeature>>()
