/*
 * Base for two broadcast receivers, chosen by kind, whose dependencies come from the Hilt
 * component generated for the context. onReceive uses double-checked locking on lock and the
 * volatile registered flag, and once registered is true it returns without touching the component.
 */
package app.geofence2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import app.di3.AppComponent;
import app.util2.LbaIntentProcessor;
import app.util2.LbaReceiverComponent;

import com.samsung.android.app.find.receiver.SemGeofenceReceiver;
import com.samsung.android.app.find.ui.lba.LbaReceiver;

public abstract class DispatchReceiver extends BroadcastReceiver {
    /**
     * 0 means this instance is a SemGeofenceReceiver and any other value an LbaReceiver; a
     * mismatched kind makes the cast in onReceive throw.
     */
    public final int kind;
    public final Object lock;
    /**
     * This is volatile so that a thread reading true also sees the injected fields that were
     * written before it was set.
     */
    public volatile boolean registered;

    // Injects the subclass's dependencies once, on the first broadcast; kind selects the subclass.
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (!this.registered) {
                    synchronized (this.lock) {
                        // Checked again under the lock so that two broadcasts racing past the
                        // outer check inject only once.
                        if (!this.registered) {
                            ((AppComponent) ((SemGeofenceReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))).injectSemGeofenceReceiver((SemGeofenceReceiver) this);
                            this.registered = true;
                        }
                    }
                    return;
                }
                return;
            default:
                if (!this.registered) {
                    synchronized (this.lock) {
                        if (!this.registered) {
                            ((LbaReceiver) this).lbaIntentProcessor = (LbaIntentProcessor) ((AppComponent) ((LbaReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))).lbaIntentProcessorProvider.get();
                            this.registered = true;
                        }
                    }
                    return;
                }
                return;
        }
    }

    public DispatchReceiver(int kind) {
        this.kind = kind;
        this.registered = false;
        this.lock = new Object();
    }
}
