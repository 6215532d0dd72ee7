/*
 * Wraps the projection N_2 as a type constructor with no parameters, no m() result and o() false,
 * printed as CapturedType(...). Supertypes come lazily from e, and equality and hashing follow the
 * optional link c.
 */
package Bd

import Ad.N_2
import Ad.w_2
import Kc.O_2
import app.sync.util.AckSender

class j(
    val projection: N_2,
    var b: tc.a? = null,
    val c: j?,
    val d: O_2? = null,
) : nd.b_2 {
    /**
     * PUBLICATION mode may run the initializer on several threads at once and keeps the first
     * result; n() turns a null result into an empty list.
     */
    val e: Lazy<List<w_2>?> =
        lazy(LazyThreadSafetyMode.PUBLICATION, A8.f(this, 5))

    override fun getParameters(): List<O_2> {
        return emptyList()
    }

    override fun o(): Boolean {
        return false
    }

    override fun m(): Kc.g_2? {
        return null
    }

    override fun l(): Hc.i {
        return AckSender.t(projection.b())
    }

    override fun n(): Collection<w_2> {
        return e.value ?: emptyList()
    }

    override fun a(): N_2 {
        return projection
    }

    override fun toString(): String {
        return "CapturedType(" + projection + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || j::class.java != other.javaClass) return false

        val otherConstructor = other as j

        // Each side resolves to its c or else to itself, so x with c = y equals y when y.c is
        // null.
        val proverOrSelf: j = c ?: this
        val proverOrOther: j = otherConstructor.c ?: otherConstructor

        return proverOrSelf === proverOrOther
    }

    override fun hashCode(): Int {
        if (c != null) {
            return c.hashCode()
        } else {
            return super.hashCode()
        }
    }
}
