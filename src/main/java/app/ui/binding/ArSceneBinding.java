/*
 * Abstract base for the AR overlay binding that keeps final references to the scene view and the
 * constraint layout laid over it, both handed in by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ar.sceneform.ArSceneView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ArSceneBinding extends ViewDataBinding {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	public final ConstraintLayout overlayLayout;
	public final ArSceneView sceneView;

	public ArSceneBinding(DataBindingComponent component, View rootView, ArSceneView sceneView, ConstraintLayout overlayLayout) {
		super(NO_ID, rootView, component);
		this.sceneView = sceneView;
		this.overlayLayout = overlayLayout;
	}
}
