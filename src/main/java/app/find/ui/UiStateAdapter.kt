package app.find.ui

import java.lang.reflect.InvocationTargetException

/**
 * A member reference used as a flow collector (what the Kotlin compiler's adapted function reference
 * `receiver::name` is): each value collected is handed to [receiver]'s one-argument member [name] of
 * [owner]. Absent from the tree; written from its caller (app/geofencing/GeofencingCollectorLambda
 * mode 1: GeofencingAddFragment::handleUiState); [arity], [signature], [flags] and [kind] are the
 * reference's metadata and are only kept.
 */
class UiStateAdapter(
    val arity: Int,
    val receiver: Any,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : suspend (Any?) -> Unit {

    private val member = owner.methods.first { it.name == name && it.parameterCount == 1 }

    override suspend fun invoke(value: Any?) {
        try {
            member.invoke(receiver, value)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
