/*
 * Transformer that either passes a resource through untouched or replaces it with a ResourceHolder
 * of raw bytes. Mode 0, which the shared DEFAULT instance uses, returns the input as is. Any other
 * mode takes the encoded-data ByteBuffer from an AnimatedImage's FrameLoader decoder and wraps its
 * bytes.
 */
package app.convert;

import app.animation.AnimatedImage;
import app.animation.FrameLoader;

import app.bytes.ByteBufferHelper;

import app.delay.DelayedRequest;

import app.image.ResourceHolder;

import app.request.ConnectionRequest;

import app.resource.DeviceViewModelOwner;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferConverter implements Transformer {
    public static final BufferConverter DEFAULT = new BufferConverter(0);
    public final int mode;

    public BufferConverter(int i) {
        this.mode = i;
    }

    @Override // app.convert.Transformer
    public final DeviceViewModelOwner transform(DeviceViewModelOwner deviceViewModelOwner, ConnectionRequest connectionRequest) {
        int i = this.mode;
        return switch (i) {
            case 0 ->
                    deviceViewModelOwner;
            default -> {
                // Expects the resource to hold an AnimatedImage whose loader is a FrameLoader;
                // anything else fails with ClassCastException.
                ByteBuffer asReadOnlyBuffer = ((FrameLoader) ((AnimatedImage) deviceViewModelOwner.get()).state.loader).decoder.data.asReadOnlyBuffer();
                AtomicReference sharedRef = ByteBufferHelper.SHARED_REF;
                byte[] array = null;
                DelayedRequest slice = asReadOnlyBuffer.isReadOnly() ? null : (asReadOnlyBuffer.hasArray() ? new DelayedRequest(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit()) : null);
                // The backing array is reused only when the view is writable, array-backed and
                // spans the whole array from offset 0; otherwise the bytes are copied.
                if (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.array).length) {
                    // Copying goes through a second view, so the source buffer's position stays
                    // unchanged. Reading starts at 0 whatever the current position: a limit of 512
                    // gives a 512-byte array.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    array = new byte[asReadOnlyBuffer2.limit()];
                    ((ByteBuffer) ((Buffer) asReadOnlyBuffer2).position(0)).get(array);
                } else {
                    array = asReadOnlyBuffer.array();
                }
                yield new ResourceHolder(array);
            }
        };
    }
}
