/*
 * Declares a Gson type token for reading sets of device features.
 */
package app.nearby.ui

import app.finddevice.model.DeviceFeature

class FeatureSetTypeToken : com.google.gson.reflect.TypeToken<Set<DeviceFeature>>()
