package app.find.network

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The servers' call adapter for API methods declared `suspend fun …(): Result<T>`: the call goes
 * through DelegatingCall of the given kind, whose callback turns every answer and every transport
 * error into a Result (kind 0: ObtaZoResponseCall, kind 1: ServerResponseCallback).
 * Methods of any other return type are left to Retrofit's own adapters.
 */
class ResultCallAdapterFactory(private val kind: Int) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Any> = DelegatingCall(call, kind)
        }
    }
}

/** kotlin.Result boxed as an object, for the Java callbacks that hand a Result on as a response body. */
fun boxResult(value: Any?): Any = Result.success(value)

/**
 * [retrofit]'s [service], for methods declared `suspend fun …(): Result<T>` to work whether or not the call suspends.
 * Kotlin takes the value such a method returns at once (the answer came before the coroutine suspended) as the
 * unboxed Result, and the value it resumes with later as the boxed one; Retrofit hands back the boxed body both
 * ways, so the caller read Result(Failure) as a success holding a Result. The value returned at once is unboxed here.
 */
fun <T> createResultApi(retrofit: Retrofit, service: Class<T>): T {
    val api = retrofit.create(service)
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val value = try { method.invoke(api, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }
        if (value is Result<*> && method.parameterTypes.lastOrNull() == Continuation::class.java) unboxResult.invoke(value) else value
    })
}

private val unboxResult = Result::class.java.getMethod("unbox-impl")
