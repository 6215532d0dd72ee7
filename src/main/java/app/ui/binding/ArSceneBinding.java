package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ar.sceneform.ArSceneView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Abstract holder for the AR scene view and its overlay layout; the base receives 0 as its first
 * argument.
 */
public abstract class ArSceneBinding extends BindingInflater {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	public final ConstraintLayout overlayLayout;
	public final ArSceneView sceneView;

	public ArSceneBinding(BindingComponent component, View rootView, ArSceneView sceneView, ConstraintLayout overlayLayout) {
		super(NO_ID, rootView, component);
		this.sceneView = sceneView;
		this.overlayLayout = overlayLayout;
	}
}
