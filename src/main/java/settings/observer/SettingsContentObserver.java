/*
 * Observes settings changes in one of two modes fixed by the constructor used. In mode 0, callback
 * is a Handler and source a Runnable. In mode 1, callback is a ProducerScope that receives the
 * restriction flag and source is the repository that supplies it. Both fields are public and
 * untyped, and onChange casts them according to the mode.
 */
package settings.observer;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import android.database.ContentObserver;
import android.os.Handler;

import app.log.Logger2;

import app.find.repository.WeltaTroRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 re-posts the delayed runnable on every change; mode 1 forwards the
 * current restriction state to the producer.
 */
public final class SettingsContentObserver extends ContentObserver {
    public Object callback;
    public final int mode;
    public Object source;

    public SettingsContentObserver(Handler handler) {
        super(handler);
        // This constructor leaves callback and source null, so both must be assigned from outside
        // before onChange can post anything.
        this.mode = 0;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                super.onChange(selfChange);
                Logger2.logInfo("SAContentObserver", "onChange", ">> HIT <<");
                Handler handler = (Handler) this.callback;
                if (handler != null) {
                    Object obj = this.source;
                    // With a handler but no runnable, nothing is posted and the switch just
                    // breaks.
                    if (obj == null) {
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                        // Removing the runnable before posting it again means a burst of changes
                        // runs it once, 1000 ms after the last change: changes at 0 and 400 ms
                        // give a single run at 1400 ms.
                        handler.removeCallbacks((Runnable) obj);
                        Handler handler2 = (Handler) this.callback;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(handler2);
                        Object obj2 = this.source;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj2);
                        handler2.postDelayed((Runnable) obj2, 1000L);
                    }
                } else {
                    return;
                }
                break;
            default:
                Logger2.logInfo("WeltaTroRepositoryImpl", "restrictionState", "observer.onChange()");
                // trySendBlocking blocks the observer's thread if the channel cannot take the
                // value at once; its result is ignored, so a send to a closed channel is dropped
                // without notice.
                ChannelsKt.trySendBlocking((ProducerScope) this.callback, ((WeltaTroRepositoryImpl) this.source).getJaldaZaManager().isRestricted());
                break;
        }
    }

    public SettingsContentObserver(ProducerScope producer, WeltaTroRepositoryImpl weltaTroRepositoryImpl, Handler handler) {
        super(handler);
        // callback must be a ProducerScope and source a WeltaTroRepositoryImpl, because onChange
        // casts them to those types in mode 1.
        this.mode = 1;
        this.callback = producer;
        this.source = weltaTroRepositoryImpl;
    }
}
