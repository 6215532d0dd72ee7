package support

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.smarttag2.SmartTagSupportServiceProxy
import com.samsung.android.smarttagsdk.smarttag.TagConnectionState
import com.samsung.android.smarttagsdk.smarttag.base.data.TagPriorityConnectionOptions
import dagger.internal.Provider
import smarttag.sdk.SmartTagSdkInitializer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SmartThings tag service for a test (the maker's service that the SmartTag SDK binds to is not on this machine),
 * answering the SDK's calls as the service does: the tags [near] the phone (by id: 1 connected, 2 seen), their
 * connection and, to the state callbacks the SDK registers, their coming near ([comesNear]); and the tags with a priority connection ([priorityTags], the JSON states that list the left-behind
 * alerts on), which it turns on or off as asked; a read of a tag's characteristic is answered with its [values]. [handToTheApp] hands it to the SDK's support-service client (one per
 * SDK component, which outlives the test's application), [close] takes it back.
 */
class NearbyTagService : Binder() {
    val near = ConcurrentHashMap<String, Int>()
    val priorityTags = CopyOnWriteArrayList<String>()
    val values = ConcurrentHashMap<Pair<String, String>, String>()
    private val stateCallbacks = CopyOnWriteArrayList<IBinder>()

    private val client: ApiClient
        get() = (SmartTagSdkInitializer.smartTagComponent!!.clientProvider as Provider<*>).get() as ApiClient

    fun handToTheApp() {
        client.supportService = SmartTagSupportServiceProxy().also { it.remote = this }
        client.state.value = true
    }

    fun close() {
        client.supportService = null
        client.state.value = false
    }

    /** The tag [id] comes near the phone, in [state] (1 connected): the registered state callbacks are told. */
    fun comesNear(id: String, state: Int = 1) {
        near[id] = state
        stateCallbacks.forEach { callback ->
            val event = Parcel.obtain()
            event.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ISmartTagStateCallback")
            event.writeString(id)
            event.writeInt(state)
            callback.transact(1, event, Parcel.obtain(), 0)
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.ISmartTagSupportService")
        reply!!.writeNoException()
        when (code) {
            2 -> stateCallbacks.add(data.readStrongBinder())
            // the tag's state, its connection and disconnection
            4 -> reply.writeInt(near[data.readString()] ?: 0)
            5 -> {
                val id = data.readString()!!
                reply.writeInt(1)
                (if (near.containsKey(id)) TagConnectionState.SUCCESS else TagConnectionState.NOT_AVAILABLE).writeToParcel(reply, 0)
                near.computeIfPresent(id) { _, _ -> 1 }
            }
            6 -> reply.writeInt(1)
            // a priority connection for the tag's left-behind alert: taken (0), then reported done to its listener
            14 -> {
                val id = data.readString()
                val options = if (data.readInt() != 0) TagPriorityConnectionOptions.CREATOR.createFromParcel(data) else null
                val listener = data.readStrongBinder()
                reply.writeInt(0)
                priorityTags.removeIf { it.contains("\"$id\"") }
                if (options == TagPriorityConnectionOptions.LEFT_BEHIND_ALERTS_ON_FOR_EXTERNAL) {
                    priorityTags.add("""{"deviceId":"$id","targetIdSf":"","lbaSf":true}""")
                }
                val done = Parcel.obtain()
                done.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.ITagPriorityConnectionProgressListener")
                listener.transact(2, done, Parcel.obtain(), 0)
            }
            15 -> reply.writeStringList(priorityTags)
            // a characteristic read (tag, service, characteristic, callback): taken, then its value told to the callback
            12 -> {
                val id = data.readString()!!
                data.readString()
                val characteristic = data.readString()!!
                val callback = data.readStrongBinder()
                reply.writeInt(1)
                val read = Parcel.obtain()
                read.writeInterfaceToken("com.samsung.android.oneconnect.smarttag.service.IGattReadCallback")
                read.writeString(characteristic)
                read.writeString(values[id to characteristic])
                callback.transact(1, read, Parcel.obtain(), 0)
            }
        }
        return true
    }
}
