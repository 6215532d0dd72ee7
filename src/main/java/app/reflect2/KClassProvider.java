/*
 * Single-method interface whose getKClass returns a CameraChangeListener.
 */
package app.reflect2;

import callbacks.CameraChangeListener;

public interface KClassProvider {
    CameraChangeListener getKClass();
}
