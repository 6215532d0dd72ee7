/*
 * Binder interface through which a remote side delivers BLE scan results or a scan failure code.
 * Stub checks the interface token and dispatches by transaction code. Proxy parcels each call and
 * sends it one-way. A ScanResult travels with a leading int flag so that null can cross the
 * boundary. Default ignores both callbacks.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IBleScanCallback extends IInterface
{
  String DESCRIPTOR = "com.samsung.android.mcf.ble.IBleScanCallback";

  void onScanFailed(int errorCode) throws RemoteException;
  
  void onScanResult(ScanResult result) throws RemoteException;
  
  /**
   * Nullable Parcelable encoding used by both sides: first an int flag (1 for present, 0 for
   * null), then the object's own fields only when present.
   */
  public static class _Parcel
  {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      // Any nonzero flag counts as present. A 0 flag yields null without reading further.
      return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Must mirror readTypedObject exactly, since the reader decides whether to parse the object
     * from this single int.
     */
    private static <T extends Parcelable> void writeTypedObject(Parcel parcel,
        T value, int parcelableFlags) {
      
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }

  /**
   * Receives incoming scan callbacks. The constructor attaches this object under DESCRIPTOR so a
   * same-process lookup skips parceling.
   */
  public static abstract class Stub extends Binder implements IBleScanCallback
  {
    /**
     * Result uses code 1 and failure uses code 2. Proxy and onTransact must agree on these values.
     */
    static final int TRANSACTION_onScanFailed = 2;
    static final int TRANSACTION_onScanResult = 1;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder, the local implementation when it is in the same process, or
     * otherwise a Proxy.
     */
    public static IBleScanCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof IBleScanCallback))) {
        return (IBleScanCallback)iin;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Call-range codes must carry this interface's token first, so enforceInterface throws on a
      // Parcel written for another interface.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case TRANSACTION_onScanFailed: 
        onScanFailed(data.readInt());
        return true;
      case TRANSACTION_onScanResult:
        // The result is null when the sender passed null, so implementations of onScanResult must
        // accept a null ScanResult.
        onScanResult(_Parcel.readTypedObject(data, ScanResult.CREATOR));
        return true;
      }
    }
    
    /**
     * Client side that parcels arguments and forwards them through the stored binder. It recycles
     * each Parcel in finally.
     */
    public static class Proxy
      implements IBleScanCallback
    {
      private IBinder mRemote;
      
      public Proxy(IBinder remote)
      {
        mRemote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.samsung.android.mcf.ble.IBleScanCallback";
      }
      
      @Override
      public void onScanFailed(int errorCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.ble.IBleScanCallback");
          data.writeInt(errorCode);
          // One-way transact with a null reply, so the call does not wait and cannot report a
          // remote failure.
          mRemote.transact(Stub.TRANSACTION_onScanFailed, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      @Override
      public void onScanResult(ScanResult result)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.samsung.android.mcf.ble.IBleScanCallback");
          // Uses flags 0 and writes a 0 marker for a null result, which the receiving Stub turns
          // back into null.
          _Parcel.writeTypedObject(data, result, 0);
          mRemote.transact(Stub.TRANSACTION_onScanResult, data, null, IBinder.FLAG_ONEWAY);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }

  /**
   * Implementation with no effect and a null binder, for callers that need an instance but want to
   * ignore scan events.
   */
  public static class Default implements IBleScanCallback
  {
    @Override
    public IBinder asBinder()
    {
      return null;
    }

    @Override
    public void onScanFailed(int errorCode)
    {
    }

    @Override
    public void onScanResult(ScanResult result)
    {
    }
  }
}
