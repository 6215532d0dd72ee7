/*
 * Keeps one process-wide binding to a remote service and hands out caster, subscriber and BLE
 * adapter clients built on that binder. bindService registers listeners and starts the bind. The
 * ServiceConnection stores the binder and posts messages to a main-looper Handler, which passes
 * connected, disconnected or remote-exception events to the registered listeners. Clients are
 * cached per service id and callback in copy-on-write sets, so loops see a snapshot and removing
 * entries inside a loop does not throw. A disconnect or shutdown notifies listeners, unbinds and
 * clears the singleton, so the next getInstance call builds a fresh context that must bind again.
 */
package com.samsung.android.mcf;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.mcf.ble.BleAdapterCallback;
import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

class McfContext {
    static final String TAG = "McfContext";
    /**
     * Public event codes passed to EventListener.onUpdateEvent; they are separate from the private
     * MSG_ codes below, which are only Handler message ids.
     */
    public static final int EVENT_CONNECTED_SERVICE = 1;
    public static final int EVENT_DISCONNECTED_SERVICE = 2;
    public static final int EVENT_REMOTE_EXCEPTION = 3;

    private static final int MSG_SERVICE_CONNECTED = 1;
    private static final int MSG_SERVICE_DISCONNECTED = 2;
    private static final int MSG_SERVICE_REMOTE_EXCEPTION = 3;
    /**
     * Unlike the other messages, this one carries a single target listener in msg.obj instead of
     * notifying the whole set.
     */
    private static final int MSG_SERVICE_CONNECTED_TO = 4;
    private static final int MSG_SERVICE_SHUTDOWN = 5;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile McfContext sInstance;

    private final Context mContext;
    final CopyOnWriteArraySet<McfCasterImpl> mCasters;
    final CopyOnWriteArraySet<McfSubscriberImpl> mSubscribers;
    private final CopyOnWriteArraySet<McfBleAdapterImpl> mBleAdapters;
    /**
     * A null value means not connected: the get methods return null while it is null. It is
     * written from binder callbacks and read without a lock.
     */
    IMcfService mMcfService;
    final CopyOnWriteArraySet<EventListener> mEventListeners;

    /**
     * Given to every client created here. onClosed drops the closed client from the caster or
     * subscriber set that matches its class, so a later get call for the same id and callback
     * builds a new client.
     */
    private final AbstractClient.StatusListener mClientStatusListener = new AbstractClient.StatusListener() {
        @Override
        public void onClosed(AbstractClient client) {
            DLog.d(TAG, "onClosed ", client.toString());
            if (client instanceof McfSubscriberImpl) {
                mSubscribers.remove(client);
            }
            if (client instanceof McfCasterImpl) {
                mCasters.remove(client);
            }
        }

        @Override
        public void onShutdown() {
            DLog.w(TAG, "onShutdown", "-");
            // The null check posts the shutdown message only once per connection; later calls find
            // the field already cleared and do nothing.
            if (mMcfService != null) {
                mMcfService = null;
                mHandler.sendEmptyMessage(MSG_SERVICE_SHUTDOWN);
            }
        }
    };

    /**
     * Runs on the main thread from the Handler. It closes each client through closeInternal before
     * clearing its set.
     */
    private void shutDown() {
        for (McfCasterImpl caster : mCasters) {
            caster.closeInternal();
        }
        mCasters.clear();

        for (McfSubscriberImpl subscriber : mSubscribers) {
            subscriber.closeInternal();
        }
        mSubscribers.clear();

        for (McfBleAdapterImpl bleAdapter : mBleAdapters) {
            bleAdapter.closeInternal();
        }
        mBleAdapters.clear();
    }

    /**
     * Bound to the main looper, so listener callbacks always arrive on the main thread, whichever
     * binder thread posted the message.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERVICE_CONNECTED: {
                    for (EventListener eventListener : mEventListeners) {
                        if (eventListener != null) {
                            eventListener.onUpdateEvent(EVENT_CONNECTED_SERVICE);
                        }
                    }
                    break;
                }
                // There is no break here: after the clients are closed, control falls into the
                // disconnect case, so listeners still get EVENT_DISCONNECTED_SERVICE and the
                // instance is unbound and released.
                case MSG_SERVICE_SHUTDOWN:
                    shutDown();
                case MSG_SERVICE_DISCONNECTED: {
                    for (EventListener eventListener : mEventListeners) {
                        if (eventListener != null) {
                            eventListener.onUpdateEvent(EVENT_DISCONNECTED_SERVICE);
                        }
                    }
                    unbind();
                    // releaseInstance also clears mEventListeners and sInstance, so this context
                    // is dead after a disconnect and callers must call getInstance and bindService
                    // again.
                    releaseInstance();
                    break;
                }
                case MSG_SERVICE_REMOTE_EXCEPTION: {
                    for (EventListener eventListener : mEventListeners) {
                        if (eventListener != null) {
                            eventListener.onUpdateEvent(EVENT_REMOTE_EXCEPTION);
                        }
                    }
                    break;
                }
                // Posted by bindService when a binder already exists, so only the newly added
                // listener is told, not every listener.
                case MSG_SERVICE_CONNECTED_TO: {
                    DLog.i(TAG, "onServiceConnected TO", "-");
                    EventListener eventListener = (EventListener) msg.obj;
                    if (eventListener != null) {
                        eventListener.onUpdateEvent(EVENT_CONNECTED_SERVICE);
                    }
                    break;
                }
            }
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DLog.i(TAG, "onServiceConnected", "-");
            // Stored before the message is posted, so a listener reacting to
            // EVENT_CONNECTED_SERVICE finds the service set and can call getCaster at once.
            mMcfService = IMcfService.Stub.asInterface(service);

            mHandler.sendEmptyMessage(MSG_SERVICE_CONNECTED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DLog.i(TAG, "onServiceDisconnected", "-");
            // Cleared right away on the binder thread, so get calls fail from this point even
            // before the Handler processes the message.
            mMcfService = null;

            mHandler.sendEmptyMessage(MSG_SERVICE_DISCONNECTED);
        }
    };

    private McfContext(Context context) {
        mContext = context;
        mMcfService = null;
        mEventListeners = new CopyOnWriteArraySet<>();
        mCasters = new CopyOnWriteArraySet<>();
        mSubscribers = new CopyOnWriteArraySet<>();
        mBleAdapters = new CopyOnWriteArraySet<>();
    }

    /**
     * Linear scan that returns the first client whose isMine matches both service id and callback,
     * or null when none does; the two methods below work the same way.
     */
    private McfCasterImpl getCasterFromSet(int serviceId, CasterCallback mcfCallback) {
        for (McfCasterImpl caster : mCasters) {
            if (caster.isMine(serviceId, mcfCallback)) {
                return caster;
            }
        }
        return null;
    }

    private McfSubscriberImpl getSubscriberFromSet(int serviceId, SubscribeCallback mcfCallback) {
        for (McfSubscriberImpl subscriber : mSubscribers) {
            if (subscriber.isMine(serviceId, mcfCallback)) {
                return subscriber;
            }
        }
        return null;
    }

    private McfBleAdapterImpl getBleAdapterFromSet(int serviceId, BleAdapterCallback callback) {
        for (McfBleAdapterImpl bleAdapter : mBleAdapters) {
            if (bleAdapter.isMine(serviceId, callback)) {
                return bleAdapter;
            }
        }
        return null;
    }

    /**
     * Once an instance exists, the context passed on later calls is ignored until releaseInstance
     * clears sInstance.
     */
    public static McfContext getInstance(Context context) {
        if (sInstance == null) {
            synchronized (McfContext.class) {
                if (sInstance == null) {
                    sInstance = new McfContext(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true when a binder already exists or the platform accepts the bind, and false for a
     * null listener or a rejected bind. In each true case the connected event arrives later on the
     * main thread.
     */
    public boolean bindService(EventListener eventListener) {
        if (eventListener == null) {
            DLog.e(TAG, "bindService ", " listener is empty");
            return false;
        }
        if (mMcfService != null) {
            DLog.i(TAG, "bindService ", " already has binder");
            mEventListeners.add(eventListener);
            mHandler.obtainMessage(MSG_SERVICE_CONNECTED_TO, eventListener).sendToTarget();
            return true;
        }

        Intent mcfServiceIntent = new Intent("com.samsung.mcfserver.MCF");
        // An explicit component is set on the intent; the package name of the bound context is
        // added as the Caller extra.
        mcfServiceIntent.setComponent(
                new ComponentName("com.samsung.android.mcfserver", "com.samsung.android.mcfserver.McfService"));
        mcfServiceIntent.putExtra("Caller", mContext.getPackageName());

        // The listener is added before binding so that a connection that completes quickly still
        // finds it; it is removed again if the bind is refused.
        mEventListeners.add(eventListener);
        if (mContext.bindService(mcfServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            DLog.i(TAG, "bindService ", "-");
            return true;
        }
        mEventListeners.remove(eventListener);
        DLog.w(TAG, "bindService ", " failed");
        return false;
    }

    /**
     * Closes every adapter whose id matches, whatever its callback. Matches are collected first
     * and removed after the loop; 3 is only the list's starting capacity.
     */
    public void closeBleAdapter(int serviceId) {
        ArrayList<McfBleAdapterImpl> forRemove = new ArrayList<>(3);
        for (McfBleAdapterImpl bleAdapter : mBleAdapters) {
            if (bleAdapter.isMyId(serviceId)) {
                bleAdapter.closeInternal();
                forRemove.add(bleAdapter);
            }
        }
        for (McfBleAdapterImpl bleAdapter : forRemove) {
            mBleAdapters.remove(bleAdapter);
        }
    }

    public void closeCaster(int serviceId) {
        ArrayList<McfCasterImpl> forRemove = new ArrayList<>(3);
        for (McfCasterImpl caster : mCasters) {
            if (caster.isMyId(serviceId)) {
                caster.closeInternal();
                forRemove.add(caster);
            }
        }
        for (McfCasterImpl caster : forRemove) {
            mCasters.remove(caster);
        }
    }

    public void closeSubscriber(int serviceId) {
        ArrayList<McfSubscriberImpl> forRemove = new ArrayList<>(3);
        for (McfSubscriberImpl subscriber : mSubscribers) {
            if (subscriber.isMyId(serviceId)) {
                subscriber.closeInternal();
                forRemove.add(subscriber);
            }
        }
        for (McfSubscriberImpl subscriber : forRemove) {
            mSubscribers.remove(subscriber);
        }
    }

    /**
     * Needs a connected service. A cached adapter for the same id and callback is reused;
     * otherwise a new one is opened and cached only when open returns 0.
     */
    public McfBleAdapter getBleAdapter(int serviceId, BleAdapterCallback callback) {
        if (mMcfService == null) {
            DLog.e(TAG, "getBleAdapter ", "Invalid service!");
            return null;
        }

        McfBleAdapterImpl adapter = getBleAdapterFromSet(serviceId, callback);
        if (adapter != null) {
            DLog.e(TAG, "getBleAdapter ", "return instance created " + callback.hashCode());
            return adapter;
        }
        adapter = new McfBleAdapterImpl(mContext, serviceId, callback, mMcfService, mClientStatusListener);

        // A failed adapter is returned as null and never added to mBleAdapters.
        if (adapter.open() != 0) {
            DLog.e(TAG, "getBleAdapter ", "return instance created " + callback.hashCode());
            return null;
        }

        mBleAdapters.add(adapter);
        return adapter;
    }

    /**
     * Same flow as getBleAdapter: null without a service, reuse by id and callback, otherwise open
     * and cache only when open returns 0.
     */
    public McfCaster getCaster(int serviceId, CasterCallback callback) {
        if (mMcfService == null) {
            DLog.e(TAG, "getCaster ", "Invalid service!");
            return null;
        }

        McfCasterImpl caster = getCasterFromSet(serviceId, callback);
        if (caster != null) {
            DLog.e(TAG, "getCaster ", "return instance created " + serviceId);
            return caster;
        }
        caster = new McfCasterImpl(mContext, serviceId, callback, mMcfService, mClientStatusListener);

        if (caster.open() != 0) {
            return null;
        }

        mCasters.add(caster);
        return caster;
    }

    /**
     * Returns null until onServiceConnected runs and again after any disconnect or release.
     */
    public IMcfService getMcfService() {
        return mMcfService;
    }

    /**
     * Follows the same lookup, open and cache rules as getCaster.
     */
    public McfSubscriber getSubscriber(int serviceId, SubscribeCallback callback) {
        if (mMcfService == null) {
            DLog.e(TAG, "getSubscriber ", "Invalid service!");
            return null;
        }
        McfSubscriberImpl subscriber = getSubscriberFromSet(serviceId, callback);
        if (subscriber != null) {
            DLog.e(TAG, "getSubscriber ", "return instance created " + serviceId);
            return subscriber;
        }

        subscriber = new McfSubscriberImpl(mContext, serviceId, callback, mMcfService, mClientStatusListener);

        if (subscriber.open() != 0) {
            return null;
        }

        mSubscribers.add(subscriber);
        return subscriber;
    }

    /**
     * Delegates to Utils with the context that was stored when the singleton was created.
     */
    public boolean hasNoPermission(String permission) {
        return Utils.hasNoPermission(mContext, permission);
    }

    /**
     * Unlike shutDown, this calls invalidateService on each client instead of closeInternal.
     * sInstance is cleared last, after every set has been emptied.
     */
    public void releaseInstance() {
        DLog.i(TAG, "releaseInstance", "-");
        mMcfService = null;
        mEventListeners.clear();
        for (McfCasterImpl caster : mCasters) {
            caster.invalidateService();
        }
        mCasters.clear();

        for (McfSubscriberImpl subscriber : mSubscribers) {
            subscriber.invalidateService();
        }
        mSubscribers.clear();

        for (McfBleAdapterImpl bleAdapter : mBleAdapters) {
            bleAdapter.invalidateService();
        }
        mBleAdapters.clear();

        sInstance = null;
    }

    /**
     * Any exception from unbindService is logged and swallowed; Android throws
     * IllegalArgumentException when the connection is not registered, for example after an earlier
     * unbind.
     */
    public void unbind() {
        try {
            mContext.unbindService(mServiceConnection);
            DLog.d(TAG, "unbind", "-");
        } catch (Exception e) {
            DLog.w(TAG, "unbind ", e.getMessage());
        }
    }

    /**
     * The listener set works as a reference count: with two bound listeners, removing the first
     * leaves one and returns early; removing the second empties the set, so the service is unbound
     * and the singleton released.
     */
    public void unbindService(EventListener eventListener) {
        mEventListeners.remove(eventListener);
        if (!mEventListeners.isEmpty()) {
            DLog.w(TAG, "unbindService ", "not empty");
            return;
        }
        unbind();
        releaseInstance();
    }

    /**
     * Receives one of the EVENT_ codes, always on the main thread through mHandler.
     */
    public interface EventListener {
        /**
         * Called when the service connection state changes or a remote exception occurs.
         *
         * @param event service event
         */
        void onUpdateEvent(int event);
    }
}
