/*
 * Wraps one decoded value and reports its class, the value itself and its byte size. The kind
 * field picks the form: 0 is any object, 1 a Bitmap, 2 a byte array, and any other number an
 * AnimatedImageDrawable. Every method switches on kind, so value must fit the kind given at
 * construction, or the casts throw ClassCastException.
 */
package app.image;

import resource.DeviceViewModelOwner;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import util.ConsentAppState;
import util.MainExecutor;

public class ResourceHolder implements DeviceViewModelOwner {
    public final Object value;
    public final int kind;

    /**
     * Unlike the one-argument constructors, this one does no null check.
     */
    public ResourceHolder(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final void stopAnimation() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // Only the animated kind needs work here: it stops playback and drops its
                // animation callbacks.
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                return value.getClass();
            case 1:
                return Bitmap.class;
            case 2:
                return byte[].class;
            default:
                return Drawable.class;
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return value;
            case 1:
                return (Bitmap) value;
            case 2:
                return (byte[]) value;
            default:
                return (AnimatedImageDrawable) value;
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // A plain object counts as size 1, whatever it holds.
                return 1;
            case 1:
                return MainExecutor.getBitmapByteSize((Bitmap) this.value);
            case 2:
                return ((byte[]) this.value).length;
            default:
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) this.value;
                // The size is the bytes per ARGB_8888 pixel times intrinsic width times height,
                // doubled. For example, a 100x50 drawable at b bytes per pixel gives 10,000·b.
                return MainExecutor.getBytesPerPixel(Bitmap.Config.ARGB_8888) * (drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth()) * 2;
        }
    }

    public ResourceHolder(Object obj) {
        this.kind = 0;
        this.value = obj;
        ConsentAppState.checkNotNull(obj, "Argument must not be null");
    }

    public ResourceHolder(byte[] bArr) {
        this.kind = 2;
        // A null array throws here, before the field is assigned.
        ConsentAppState.checkNotNull(bArr, "Argument must not be null");
        this.value = bArr;
    }

    private final void reserve() {
    }

    private final void release() {
    }

    private final void notifyChanged() {
    }
}
