/*
 * Rejects every partly decoded image: returning false makes the decoder fail with the exception.
 */
package app.image;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
