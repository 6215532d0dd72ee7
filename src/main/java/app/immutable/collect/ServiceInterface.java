package app.immutable.collect;

// Android binder IPC service interface
public interface ServiceInterface extends android.os.IInterface {}
