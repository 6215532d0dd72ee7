/*
 * Abstract Binder base implementing DmaInterface, with a VERSION constant of 0.
 */
package ipc.dma;

import android.os.Binder;

public abstract class DmaStub extends Binder implements DmaInterface {
    public static final int VERSION = 0;
}
