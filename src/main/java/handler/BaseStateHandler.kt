package handler

import feature.BaseFeatureHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The device detail handlers written against raw request objects: [query] reads a state,
 * [update] writes one and returns the state the device ends up in. The per-device flows are
 * those of [BaseFeatureHandler].
 */
abstract class BaseStateHandler(name: String, appScope: CoroutineScope) : BaseFeatureHandler<Any, Any>(name, appScope) {

    open suspend fun query(request: Any?): Any? = null

    open suspend fun update(value: Any?): Any? = value

    override suspend fun getState(key: Any): Any? = query(key)

    override suspend fun setState(value: Any): Any? = update(value)
}
