/*
 * Binds one of several remote services chosen by type and limits access to requests held in the
 * inherited requests set. createInterface picks the descriptor and proxy class by type: 0, 1 and 2
 * each have their own branch, and any other value falls to the default. Each branch returns the
 * in-process object when queryLocalInterface finds one of the expected type, or else a new proxy
 * that holds the binder. The query overrides add a membership check on requests to the base state
 * checks, so a request outside the set sees the connection as absent.
 */
package app.dispatch;

import android.os.IBinder;
import android.os.IInterface;

import androidx.recyclerview.widget.y_2;

import binder.BinderProxy;
import binder.BinderStub;
import binder.RemoteService;

import errors.ServiceException;
import auth.AuthServiceBinder;
import auth.AuthServiceProxy;
import auth.IMobileServiceAuth;
import profile.IMobileServiceProfile;
import profile.ProfileServiceBinder;
import profile.ProfileServiceProxy;
import social.IMobileServiceSocial;
import social.SocialServiceBinder;
import social.SocialServiceProxy;

public final class MultiServiceConnection extends BaseServiceConnection
{
	/**
	 * Selects the createInterface branch; it is fixed at construction.
	 */
	public final int type;
	
	public MultiServiceConnection(String str1, String str2, String str3, String str4, String str5, BindStateListener listener, int type)
	{
		super(str1, str2, str3, str4, str5, listener);
		this.type = type;
	}

	@Override
	public final IInterface createInterface(IBinder iBinder) {
		switch(this.type) {
	case 0:{
	int i = AuthServiceBinder.transactionCode;
	IMobileServiceAuth service;
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth");
    if(local != null && local instanceof IMobileServiceAuth) {
        service = (IMobileServiceAuth)local;
    } else {
        service = new AuthServiceProxy();
        ((AuthServiceProxy) service).binder = iBinder;
    }
	return service;
	}
	case 1:{
	int i = ProfileServiceBinder.transactionCode;
	IMobileServiceProfile service;
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile");
    if(local != null && local instanceof IMobileServiceProfile) {
        service = (IMobileServiceProfile)local;
    } else {
        service = new ProfileServiceProxy();
        ((ProfileServiceProxy) service).binder = iBinder;
    }
	return service;
	}
	case 2:{
    int i = BinderStub.transactionCode;
    RemoteService service;
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
    // Case 2 accepts any local RemoteService for this descriptor; otherwise it wraps the binder in
    // BinderProxy.
    if(local != null && local instanceof RemoteService) {
        service = (RemoteService)local;
    } else {
        service = new BinderProxy();
        ((BinderProxy) service).binder = iBinder;
    }
    return service;
	}
	// Any type other than 0, 1 or 2, including negative values, lands here.
	default:{
	int i = SocialServiceBinder.transactionCode;
	IMobileServiceSocial service;
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.IMobileServiceSocial");
    if(local != null && local instanceof IMobileServiceSocial) {
        service = (IMobileServiceSocial)local;
    } else {
        service = new SocialServiceProxy();
        ((SocialServiceProxy) service).binder = iBinder;
    }
	return service;
	}
	}
	
	}

	@Override
    public final IInterface getInterfaceOrThrow(ConnectionRequest req) throws ServiceException {
        // Both conditions are needed: with the service bound but req not in requests, the caller
        // still gets the same not-connected error.
        if(this.service != null && this.requests.contains(req)) {
            return this.service;
        } else {
            StringBuilder message = new StringBuilder();
            throw new ServiceException(y_2.q(message, displayName, " is not connected"));
        }
    }

    @Override
    public final boolean isConnected(ConnectionRequest req) {
        // True only when bindState is 3, service is non-null and req is in requests.
        return super.isConnected(req) && this.requests.contains(req);
    }

    @Override
    public final boolean isActive(ConnectionRequest req) {
        // Any state other than 1 counts as active, but only for a registered req.
        return super.isActive(req) && this.requests.contains(req);
    }
}
