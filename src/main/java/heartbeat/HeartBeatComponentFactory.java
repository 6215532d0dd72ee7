/*
 * Creates a component from a lookup container, chosen by componentType: 0 assembles a
 * HeartBeatController from container lookups, and other values delegate to
 * FirebaseMessagingRegistrar.a with the same executor key.
 */
package heartbeat;

import B4.t_2;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class HeartBeatComponentFactory implements B4.e_2 {
    public final int componentType;
    public final t_2 executorKey;

    public HeartBeatComponentFactory(t_2 qualifiedType, int i8) {
        this.componentType = i8;
        this.executorKey = qualifiedType;
    }

    @Override
    public final Object c(ta.h_2 container) {
        switch (this.componentType) {
            case 0:
                // The lookups fill, in order, the controller's context, string, tag set, provider
                // and executor parameters.
                return new HeartBeatController((Context) container.a(Context.class), ((w4.f) container.a(w4.f.class)).c(), container.f(t_2.a(DecorViewHolder.class)), container.b(V4.b_2.class), (Executor) container.h(this.executorKey));
            default:
                return FirebaseMessagingRegistrar.a(this.executorKey, container);
        }
    }
}
