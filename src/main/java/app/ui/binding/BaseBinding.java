/*
 * Abstract ViewDataBinding that only forwards its three constructor arguments unchanged to the
 * superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(int localFieldCount, View view, Object object) {
        super(localFieldCount, view, object);
    }

}
