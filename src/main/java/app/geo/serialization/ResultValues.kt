@file:JvmName("ResultValues")

package app.geo.serialization

/**
 * What a boxed kotlin.Result holds, as the decompiled Java reads it (its field `a`): the success
 * value, or the Result.Failure that carries the exception. Java cannot name the unboxing member.
 */
fun rawValue(result: Any): Any? = unboxImpl.invoke(result)

private val unboxImpl = Result::class.java.getMethod("unbox-impl")
