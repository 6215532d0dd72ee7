/*
 * Tracks one Android service binding: it keeps identity strings, a numeric bind state and the
 * interface built from the delivered binder. The system callbacks onServiceConnected and
 * onServiceDisconnected drive setBindState, which clears the interface on entering state 1 and
 * reports each transition to the optional listener. Subclasses supply createInterface to wrap the
 * binder. Callers use isConnected, isActive and getInterfaceOrThrow to check state before use.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.recyclerview.widget.y_2;

import app.pool.StringUtil;

import errors.ServiceException;
import logging.Logger2;

import java.util.HashSet;

public abstract class BaseServiceConnection implements ServiceConnection {
	
	public final String action;
	
	public final String appId;

	public final BindStateListener listener;

	public final String packageName;
	
	public final String serviceName;
	
	public final String  displayName;
	
	public IInterface service = null;
	
	public int bindState = 1; // 1: unbound, 3: bound
	
	public boolean disconnected = false;
	
	/**
	 * Registered requests; MultiServiceConnection checks membership here before it grants access.
	 */
	public final HashSet requests = new HashSet();
	
	public BaseServiceConnection(String serviceName, String displayName, String appId, String packageName, String action, BindStateListener listener) {
		super();
		
		this.serviceName =  serviceName;
		this.displayName = displayName;
		this.appId = appId;
		this.packageName = packageName;
		this.action = action;
		this.listener = listener;
	}
	
	public abstract IInterface createInterface(IBinder binder);
	
	/**
	 * This version ignores req and checks only that an interface exists, not the bind state.
	 */
	public IInterface getInterfaceOrThrow(ConnectionRequest req) throws ServiceException {
		if(this.service == null) {
			 throw new ServiceException(y_2.q(new StringBuilder(), displayName, " is not connected"));
		} else {
			return this.service;
		}
	}
	
	public boolean isConnected(ConnectionRequest req) {
		return this.bindState == 3 && this.service != null;
	}
	
	public final void log(String str) {
		Logger2.e("ServiceHandler", StringUtil.newBuilder(str, " : ").append(this.displayName).toString());
	}
	
	public final void setBindState(int newState) {
		
		// Logged before the fields change, so the message names both the old and the new state.
		log("setBindState : " + StringUtil.bindStateName(bindState) + " to " + StringUtil.bindStateName(newState));
		
		if(newState == 1) {
			this.service = null;
		}
		
		// The old value is captured before it is overwritten, so the listener receives both
		// states.
		int oldState= this.bindState;
		this.bindState = newState;
    if(this.listener != null) {
        this.listener.onBindStateChanged(oldState, newState, displayName);
        }
	}
	
	public boolean isActive(ConnectionRequest req) {
		return this.bindState != 1;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		log("onServiceConnected");
		if(binder == null) {
		log("IBinder is null");
			setBindState(1);
		} else if(this.bindState == 1) {
			log("service state is unbound.");
		} else {
			this.service = createInterface(binder);
			setBindState(3);

			disconnected = false;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		log("onServiceDisconnected");
		// Stays true until a later successful onServiceConnected resets it.
		disconnected = true;
		setBindState(1);
	}
}
