/*
 * Builds the service interface from a bound binder according to type: 0 yields no interface. Any
 * other value yields the in-process object if the binder has one, or else a stub that forwards
 * calls through the binder.
 */
package app.dispatch;

import android.os.IBinder;
import android.os.IInterface;

import common.CommonServiceBinder;
import common.CommonServiceStub;
import common.ICommonService;

public final class CommonServiceConnection extends BaseServiceConnection
{
	public final int type;
	
	public CommonServiceConnection(String str1, String str2, String str3, String str4, String str5, BindStateListener listener, int type)
	{
		super(str1, str2, str3, str4, str5, listener);
		this.type = type;
	}

	@Override
	public final IInterface createInterface(IBinder iBinder) {
		switch(this.type) {
	case 0:{
	// With null, onServiceConnected still moves to state 3, but isConnected stays false and
	// getInterfaceOrThrow throws because service is null.
	return null;
	}
	case 1:{
	int i = CommonServiceBinder.transactionCode;
	ICommonService service;
    // queryLocalInterface returns an object only when the binder lives in this process, and the
    // instanceof check rejects one of another type.
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.common.ICommonService");
    if(local != null && local instanceof ICommonService) {
        service = (ICommonService)local;
    } else {
        service = new CommonServiceStub();
        ((CommonServiceStub)service).binder = iBinder;
    }
	return service;
	}
	// Repeats case 1, so every type other than 0 behaves the same way.
	default:{
	int i = CommonServiceBinder.transactionCode;
	ICommonService service;
    IInterface local = iBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.common.ICommonService");
    if(local != null && local instanceof ICommonService) {
        service = (ICommonService)local;
    } else {
        service = new CommonServiceStub();
        ((CommonServiceStub)service).binder = iBinder;
    }
	return service;
	}
	}
	}
}
