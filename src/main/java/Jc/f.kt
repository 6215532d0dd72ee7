package Jc

import Kc.x_2
import Kc.c_2
import Kc.e_2

import com.google.android.gms.internal.measurement.A1_2

import kotlin.jvm.internal.Lambda

class f : Lambda<Any?>, (Any?) -> Any? {
    @JvmField
    val b: Int

    /**
     * b selects which branch invoke runs: 0 from this constructor, 1 from the other.
     */
    constructor(arity: Int) : super(arity) {
        b = 0
    }

    constructor(owner: o_2) : super(1) {
        b = 1
    }

    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> {
                val module = p1 as x_2
                val contents = A1_2.m((module.w0(g_2.f_2) as Nc.x_2).f, Nc.x_2.i[0]) as List<*>
                val list = ArrayList<Any?>()
                for (element in contents) {
                    if (element is xd.c_2) {
                        list.add(element)
                    }
                }
                // Only entries of type xd.c_2 are kept from the module contents before the list is
                // passed on.
                return gc.l_2.P0(list) as xd.c_2
            }
            else -> {
                val descriptor = p1 as c_2
                var z = false
                // Only when p() equals 1 is the descriptor's class name looked up; otherwise the
                // result is false.
                if (descriptor.p() == 1) {
                    val classDescriptor = descriptor.m_4() as e_2
                    val fqName = md.d_2.g(classDescriptor)
                    if (d_2.j.containsKey(fqName)) {
                        z = true
                    }
                }
                return z
            }
        }
    }

    companion object {
        @JvmField
        val c = f(1)
    }
}
