/*
 * Adapts one upstream flow's values before passing them to a wrapped collector, with the chosen
 * case fixed for the collector's lifetime by caseIndex. emit applies exactly one branch to each
 * value: it either drops the value, forwards it unchanged, or reshapes it into a map, list,
 * boolean or converted result. Each branch casts the incoming value to the type it expects, so a
 * collector must be paired with a flow whose values match its index, or emit throws on the first
 * mismatched value.
 */
package app.devicedetail

import app.cache.CacheEntry
import app.data.prefs.UserSettings
import app.entity.ManageItemEntity
import app.finddevice.model.DecryptFailure
import app.finddevice.model.DecryptResult
import app.finddevice.model.DecryptSuccess
import app.finddevice.model.FindDevice
import app.find.network.DeviceIdState
import app.geolocation.GeoLocationConverter
import app.notices.Success
import app.storage.DatabaseKeys
import app.util.OptionalValue
import app.util.SortComparator
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.items.ManageItemModel
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import com.samsung.android.sdk.find.internal.entity.StDevice
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters or transforms each value, depending on [caseIndex],
 * before passing it on to [downstream].
 */
class FlowSwitchCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Integer cases 0 through 28 each have their own branch; any other index, negative ones
     * included, falls to else.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Empty sets are swallowed, so downstream only ever sees sets with at least one
                // element.
                if ((value as Set<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            1 -> {
                downstream.emit(
                    buildMap {
                        (value as Map<*, *>).forEach { (tagId, cacheEntry) ->
                            cacheEntry as CacheEntry<*>
                            // This generic cast is unchecked at runtime; a wrong payload type only
                            // fails later, where the entry value is used as a TagLinkShare.
                            val entry = cacheEntry as CacheEntry<TagLinkShare>
                            put(
                                key = tagId,
                                value = entry.value
                            )
                        }
                    }
                )
            }

            2 -> {
                downstream.emit(
                    buildMap {
                        (value as Map<*, *>).forEach { (tagId, cacheEntry) ->
                            cacheEntry as CacheEntry<*>
                            // The same unwrapping as case 1: entries keep their tag keys and lose
                            // their CacheEntry wrapper, so the result has as many entries as the
                            // input map.
                            val entry = cacheEntry as CacheEntry<TagLostMode>
                            put(
                                key = tagId,
                                value = entry.value
                            )
                        }
                    }
                )
            }

            3 -> {
                downstream.emit(
                    buildMap {
                        (value as Map<*, *>).forEach { (tagId, cacheEntry) ->
                            cacheEntry as CacheEntry<*>
                            // Unchecked like cases 1 and 2; only the CacheEntry wrapper itself is
                            // verified here.
                            val entry = cacheEntry as CacheEntry<StDevice>
                            put(
                                key = tagId,
                                value = entry.value
                            )
                        }
                    }
                )
            }

            4 -> {
                downstream.emit(
                    buildMap {
                        (value as List<PeopleUiModel>).forEach {
                            // A repeated userId overwrites the earlier person, so two entries with
                            // the same id leave one map entry holding the later one.
                            put(it.userId, it)
                        }
                    }
                )
            }

            5 -> {
                downstream.emit(
                    buildMap {
                        (value as List<PeopleUiModel>).forEach {
                            // Identical to case 4, including last-one-wins on duplicate userId.
                            put(it.userId, it)
                        }
                    }
                )
            }

            6 -> {
                downstream.emit(value as Pair<*, *>)
            }

            7 -> {
                // Only a positive first element passes: Triple(5, a, b) is forwarded, while
                // Triple(0, a, b) or Triple(-1, a, b) is dropped.
                if (((value as Triple<*, *, *>).first as Number).toLong() > 0) {
                    downstream.emit(value)
                }
            }

            8 -> {
                downstream.emit(value as Triple<*, *, *>)
            }

            9 -> {
                // The first half of the pair is discarded and only the second reaches downstream,
                // which may itself be null.
                downstream.emit((value as Pair<*, *>).second)
            }

            10 -> {
                // Null values are filtered out, and every non-null value is forwarded untouched.
                if (value != null) {
                    downstream.emit(value)
                }
            }

            11 -> {
                // A sorted copy is made and the input list is left as it is, then wrapped in
                // Success.
                downstream.emit(Success((value as List<*>).sortedWith(SortComparator(16))))
            }

            12 -> {
                downstream.emit(
                    (value as OptionalValue<*>).get(DatabaseKeys.dbKey)
                )
            }

            13 -> {
                downstream.emit(
                    buildList {
                        (value as Map<*, *>).forEach { (_, findDevice) ->
                            add(findDevice as FindDevice)
                        }
                    }
                )
            }

            14 -> {
                value as Pair<*, *>
                val first = value.first as String
                // The when needs no else only because DecryptFailure and DecryptSuccess cover
                // every DecryptResult; another subtype would stop this from compiling.
                val result = value.second as DecryptResult
                val second = when (result) {
                    is DecryptFailure -> result
                    is DecryptSuccess -> DecryptSuccess(
                        value = GeoLocationConverter.convert(result.value as TagGeolocation)
                    )
                }
                // The string key is kept, failures pass through as they are, and only successes
                // get their TagGeolocation converted.
                downstream.emit(Pair(first, second))
            }

            15 -> {
                downstream.emit((value as UserSettings).doneOnboarding)
            }

            16 -> {
                // Exactly one state variant yields data to emit; every other variant ends
                // collection by throwing, so downstream never receives a failure state.
                val data = when (val cacheState = value as app.cache.Q<*>) {
                    is app.cache.K_2 -> throw cacheState.b
                    is i0.d_2 -> cacheState.b
                    is app.cache.I_2, is app.cache.S_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(data)
            }

            17 -> {
                // An empty deviceId suppresses the emission.
                if ((value as DeviceIdState).deviceId.isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            18 -> {
                if ((value as DeviceIdState).deviceId.isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            19 -> {
                // Emits true if any device has an owner other than ME; an empty list gives false.
                downstream.emit((value as List<DeviceModel>).any { it.ownerType != DeviceOwnerType.ME })
            }

            20 -> {
                // Only true passes, so downstream sees a stream of true values and never false.
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }

            21 -> {
                // Empty lists are dropped.
                if ((value as List<*>).isNotEmpty()) {
                    downstream.emit(value)
                }
            }

            22 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }

            23 -> {
                // Converts the numeric value to an Int before building the feature set, so any
                // fractional part is discarded.
                downstream.emit(DeviceSupportFeature.toFeatureSet((value as Number).toInt()))
            }

            24 -> {
                downstream.emit(
                    arrayListOf<Any?>().also {
                        for (e in value as List<*>) {
                            // Only pairs whose second element equals the string "PEOPLE" are kept,
                            // and their order is preserved.
                            if ((e as Pair<*, *>).second == "PEOPLE") {
                                it.add(e)
                            }
                        }
                    }
                )
            }

            25 -> {
                // A null model becomes an empty list, so downstream never receives null here.
                downstream.emit((value as SAUserRoleModel?)?.roles ?: emptyList<Any?>())
            }

            26 -> {
                downstream.emit(
                    buildList {
                        (value as List<FindDevice>).forEach {
                            // Only names of length zero are removed; a name of spaces is kept.
                            if (it.name.isNotEmpty()) add(it)
                        }
                    }
                )
            }

            27 -> {
                downstream.emit(
                    (value as List<ManageItemEntity>).map {
                        // Only deviceId, order and favorite are carried over, one model per entity
                        // in the same order.
                        ManageItemModel(
                            it.deviceId,
                            it.order,
                            it.favorite
                        )
                    }
                )
            }

            28 -> {
                if (value as Boolean) {
                    downstream.emit(value)
                }
            }

            else -> {
                // Emits true for a non-null model and false for null, never the model itself.
                downstream.emit((value as LbaDeviceModel?) != null)
            }
        }
    }
}
