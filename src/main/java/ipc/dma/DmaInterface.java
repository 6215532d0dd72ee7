package ipc.dma;

import android.os.IInterface;

// Binder interface "com.sec.android.diagmonagent.sa.IDMAInterface"
public interface DmaInterface extends IInterface {
}
