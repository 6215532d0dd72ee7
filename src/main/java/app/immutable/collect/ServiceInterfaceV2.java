package app.immutable.collect;

// Android binder IPC service interface
public interface ServiceInterfaceV2 extends android.os.IInterface {}
