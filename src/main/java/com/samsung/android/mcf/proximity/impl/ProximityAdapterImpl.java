/*
 * Process-wide singleton that binds to the proximity service and wires together the command,
 * callback, session and service managers. Public calls post their work to ExecutorUtil's main
 * pool, and this class changes mServiceState and mServiceConnection only from tasks there.
 * Listener results go to the callback pool, so they are dropped unless initialize has already
 * started that pool. State moves from NONE to REQUESTED on bind and to CONNECTED once the binder
 * is accepted and the callback is registered. It returns to NONE on unbind, or goes to
 * DISCONNECTED when the service drops.
 */
package com.samsung.android.mcf.proximity.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import com.samsung.android.mcf.proximity.IProximitySdkCommand;
import com.samsung.android.mcf.proximity.api.ProximityAdapter;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;
import com.samsung.android.mcf.proximity.api.ProximitySessionManager;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.ExecutorUtil;
import com.samsung.android.mcf.proximity.common.VersionUtil;

/**
 * A connection to the proximity service.
 *
 * <p>Client must call #bindService() to connect to the service. When connected to
 * the service successfully, {@link ServiceStateListener#onServiceConnected()} method is
 * called. A {@link ProximityServiceManager} can be acquired by calling
 * {@link #getProximityServiceManager()}.
 */
public class ProximityAdapterImpl implements ProximityAdapter {

    private static final String TAG = "ProximityAdapter";

    static final int SERVICE_STATE_NONE = 0;
    static final int SERVICE_STATE_DISCONNECTED = 1;
    static final int SERVICE_STATE_REQUESTED = 2;
    static final int SERVICE_STATE_CONNECTED = 3;

    /**
     * Field initializers run before this body, so all three managers already exist. The command
     * manager receives its callback binder before the service manager is built around the three of
     * them.
     */
    private ProximityAdapterImpl() {
        // Wire up manager modules
        mProximityCommandManagerImpl.setIProximitySdkCallback(
            mProximityCallbackManagerImpl.createIProximitySdkCallback());

        mProximityServiceManagerImpl = new ProximityServiceManagerImpl(
            mProximityCommandManagerImpl,
            mProximityCallbackManagerImpl,
            mProximitySessionManagerImpl);
    }

    /**
     * The nested holder means the instance is built on the first getInstance call, and class
     * loading makes that construction happen once.
     */
    public static final class SingletonHolder {
        private static final ProximityAdapterImpl INSTANCE = new ProximityAdapterImpl();

        private SingletonHolder() {
        }
    }

    public static ProximityAdapterImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    int mServiceState = SERVICE_STATE_NONE;

    final ProximityCommandManagerImpl mProximityCommandManagerImpl
            = new ProximityCommandManagerImpl();

    /**
     * Declaration order matters: the session manager needs the command manager, and the callback
     * manager needs the session manager, so these fields must stay in this sequence.
     */
    private final ProximitySessionManagerImpl mProximitySessionManagerImpl
            = new ProximitySessionManagerImpl(mProximityCommandManagerImpl);

    private final ProximityCallbackManagerImpl mProximityCallbackManagerImpl
            = new ProximityCallbackManagerImpl(mProximitySessionManagerImpl);

    private final ProximityServiceManagerImpl mProximityServiceManagerImpl;

    /**
     * Tears down all four managers. It runs both on unbind and when the service disconnects.
     */
    final void destroy() {
        mProximityCommandManagerImpl.destroy();
        mProximityServiceManagerImpl.destroy();
        mProximityCallbackManagerImpl.destroy();
        mProximitySessionManagerImpl.destroy();
    }

    /**
     * Binds to the proximity service.
     * <p>Upon successful connection to the service, a
     *   {@link ServiceStateListener#onServiceConnected()} method will be called. Also, a
     *   {@link ProximityServiceManager} can be acquired by calling {@link #getProximityServiceManager()}.
     *
     * @param listener when a connection state changes, this listener can be called to
     *                 receive a invocation of
     *                 {@link ServiceStateListener#onServiceConnected()} or
     *                 {@link ServiceStateListener#onServiceDisconnected(int)}.
     * @param context Application Context or Activity Context
     *
     * @return boolean returns false if this binding request could not be queued. A result
     *   of operation can be received through {@link ServiceStateListener}.
     */
    @Override
    public boolean bindService(Context context, final ServiceStateListener listener) {
        // The return value only says whether the bind task was queued. The actual outcome arrives
        // later through the listener.
        return ExecutorUtil.executeOnMain(() -> bindServiceImpl(listener, context));
    }

    @Override
    public ProximityServiceManager getProximityServiceManager() {
        return mProximityServiceManagerImpl;
    }

    /**
     * @return a proximity session manager
     */
    @Override
    public ProximitySessionManager getProximitySessionManager() {
        return mProximitySessionManagerImpl;
    }

    /**
     * Checks run in this order: API level, hardware support, then state. Each failure reports a
     * code to the listener through the callback pool and returns without binding.
     */
    private void bindServiceImpl(final ServiceStateListener listener, final Context context) {
        if (Build.VERSION.SDK_INT < 36 /* BAKLAVA */) {
            ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(305));
            return;
        }
        if (!VersionUtil.isSupported(context)) {
            ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(305));
            return;
        }

        // Binding is allowed only from NONE. After a service drop the state stays DISCONNECTED
        // until an unbind resets it to NONE.
        if (mServiceState != SERVICE_STATE_NONE) {
            DLog.w(TAG, "bindService", "invalid service state " + mServiceState);
            ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(304));
            return;
        }

        final Intent intent = createStartIntent(context);

        mServiceConnection = createServiceConnection(context, listener);

        // When bindService returns false, the connection is still unbound so that no registration
        // is left behind, and the listener is told.
        if (context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            DLog.i(TAG, "bindService", "start bindService");
            mServiceState = SERVICE_STATE_REQUESTED;
        } else {
            context.unbindService(mServiceConnection);
            mServiceState = SERVICE_STATE_NONE;
            ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(302));
        }
    }

    private ServiceConnection mServiceConnection;

    /**
     * Android delivers these callbacks on the process's main looper. Each one hops to the main
     * pool so that it is serialised with the other state changes.
     */
    private ServiceConnection createServiceConnection(final Context context, final ServiceStateListener listener) {
        return new ServiceConnection() {
            @Override
            public void onNullBinding(final ComponentName name) {
                DLog.w(TAG, "onNullBinding", "");
                ExecutorUtil.executeOnMain(() -> {
                    unbindServiceImpl(context);
                    ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(305));
                });
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                ExecutorUtil.executeOnMain(() -> {
                    // asInterface returns null when given a null binder, which is handled just
                    // below.
                    final IProximitySdkCommand iProximitySdkCommand = IProximitySdkCommand.Stub.asInterface(binder);
                    if (iProximitySdkCommand == null) {
                        DLog.w(TAG, "onServiceConnected", "null iProximitySdkCommand");
                        unbindServiceImpl(context);
                        ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(301));
                        return;
                    }

                    // The command interface must be set before registerCallback uses it. The app
                    // id comes from whatever initialize stored.
                    mProximityCommandManagerImpl.setIProximitySdkCommand(iProximitySdkCommand);
                    final int appId = ProximityAppIdHolder.getInstance().getAppId();
                    boolean rc = mProximityCommandManagerImpl.registerCallback(appId, iProximitySdkCommand);
                    // On failure the listener is told and the state is not advanced to CONNECTED.
                    if (!rc) {
                        ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(303));
                        return;
                    }

                    // CONNECTED is set before the listener is notified, so an unbind triggered
                    // from that callback will send the unregister command.
                    mServiceState = SERVICE_STATE_CONNECTED;
                    ExecutorUtil.executeOnCallback(listener::onServiceConnected);
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                ExecutorUtil.executeOnMain(() -> {
                    // mServiceConnection is kept here, so a later unbind still unbinds it and
                    // returns the state to NONE, which lets the caller bind again.
                    mServiceState = SERVICE_STATE_DISCONNECTED;
                    destroy();
                    ExecutorUtil.executeOnCallback(() -> listener.onServiceDisconnected(300));
                });
            }
        };
    }

    /**
     * An explicit component targets the service directly. The extras carry the caller's package
     * name and process, user and thread ids.
     */
    private static Intent createStartIntent(Context context) {
        Intent intent = new Intent("com.samsung.android.mcfds.ACTION_START_FROM_PROXIMITY_SDK");
        intent.setComponent(new ComponentName("com.samsung.android.mcfds", "com.samsung.android.mcfds.McfProximityService"));
        intent.putExtra("Caller", context.getPackageName());
        intent.putExtra("Pid", Process.myPid());
        intent.putExtra("Uid", Process.myUid());
        intent.putExtra("Tid", Process.myTid());
        return intent;
    }

    @Override
    public int initialize(final Context context, final int appId) {
        // This starts the callback pool and stores the app id. Both must happen before
        // bindService, or listener results and callback registration will lack them.
        ExecutorUtil.executeOnMain(() -> {
            DLog.i(TAG, "initialize", "");
            ExecutorUtil.start();
            ProximityAppIdHolder.getInstance().setAppId(appId);
        });
        // Returns a fixed value straight away, before the queued work has run.
        return 900;
    }

    @Override
    public void release(Context context) {
        ExecutorUtil.executeOnMain(() -> releaseImpl(context));
    }

    /**
     * Unbinds first, then clears the app id to 0. The callback pool is stopped last, and any
     * pending listener notifications are dropped.
     */
    private void releaseImpl(Context context) {
        DLog.i(TAG, "release", "");
        unbindServiceImpl(context);
        ProximityAppIdHolder.getInstance().setAppId(0);
        ExecutorUtil.shutdown();
    }

    /**
     * Unbinds from the proximity service. This is a complementary function of the
     * {@link #bindService(Context, ServiceStateListener)} method
     */
    @Override
    public void unbindService(Context context) {
        ExecutorUtil.executeOnMain(() -> unbindServiceAsync(context));
    }

    private void unbindServiceAsync(Context context) {
        DLog.i(TAG, "unbindService", "");
        unbindServiceImpl(context);
    }

    final void unbindServiceImpl(final Context context) {
        // already disconnected state.
        if (mServiceState == SERVICE_STATE_NONE) {
            DLog.w(TAG, "unbindServiceImpl", "invalid service state " + mServiceState);
            return;
        }

        // The unregister command is sent only in CONNECTED, because only then did registerCallback
        // succeed.
        if (mServiceState == SERVICE_STATE_CONNECTED) {
            DLog.i(TAG, "unbindServiceImpl", "unregister callback");
            mProximityCommandManagerImpl.sendUnregisterCallbackCommand();
        }

        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
            mServiceConnection = null;
        }

        // The state is reset to NONE and the managers are destroyed, so a new bindService can
        // start cleanly.
        mServiceState = SERVICE_STATE_NONE;
        destroy();
    }
}
