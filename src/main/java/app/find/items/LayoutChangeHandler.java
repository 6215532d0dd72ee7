/*
 * Layout change listeners for several screens, with kind choosing how the target is cast and
 * updated. Kinds 0, 5 and the default give the location button on the items, device and people
 * detail screens the same margin, built from two dimension resources. Kind 1 posts a TaskRunnable
 * for a CarouselLayoutManager when the view's bounds changed, kind 3 refreshes a SwitchItem, and
 * kind 4 updates a MainFragment sheet height when the previous top moved. Kind 2 rebuilds a
 * camera's perspective projection matrix from the host view's size.
 */
package app.find.items;

import app.detail.PeopleDetailFragment;
import app.obtazo.ui.MainFragment;
import app.find.async.TaskRunnable;
import app.ui.binding.DetailFragmentBinding;
import app.ui.binding.DetailViewBaseBinding;
import app.ui.binding.GridPanelBaseBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import insets.Insets2;
import kotlin.jvm.internal.Intrinsics;
import layout.ViewBindingProperty;
import scene.SceneCamera;
import scene.SceneHost;

/**
 * target is cast according to kind, so the kind given at construction must match the object's type
 * or onLayoutChange throws ClassCastException.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int leftPad, int topPad, int rightPad, int bottomPad, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Insets2 insets;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ItemsDetailFragment itemsFragment = (ItemsDetailFragment) obj;
                int dimensionPixelSize = itemsFragment.a0().getResources().getDimensionPixelSize(2131099802);
                int dimensionPixelSize2 = itemsFragment.a0().getResources().getDimensionPixelSize(2131099803);
                // When both dimensions are zero, the shared Insets2.NONE is used; otherwise the
                // first value fills the first and third positions and the second value the second
                // and fourth, so 16 and 8 give Insets2(16, 8, 16, 8).
                if (dimensionPixelSize == 0 && dimensionPixelSize2 == 0) {
                    insets = Insets2.NONE;
                } else {
                    insets = new Insets2(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2);
                }
                DetailViewBaseBinding detailViewBaseBinding = itemsFragment.binding;
                // binding is late-initialised; a layout change before it is set throws
                // UninitializedPropertyAccessException.
                if (detailViewBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout detailHolder = (ConstraintLayout) detailViewBaseBinding.detailHolder.rootLayout;
                // The margin goes through a ViewBindingProperty wrapped around the holder layout,
                // with applyMargins followed by apply on the same wrapper; the device and people
                // branches keep this order too.
                ViewBindingProperty viewBindingProperty = new ViewBindingProperty(detailHolder);
                DetailViewBaseBinding detailViewBaseBinding2 = itemsFragment.binding;
                if (detailViewBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView locationHolder = (AppCompatImageView) detailViewBaseBinding2.detailHolder.locationButton;
                Insets2 margin = insets;
                viewBindingProperty.applyMargins(locationHolder, margin);
                viewBindingProperty.apply();
                return;
            case 1:
                CarouselLayoutManager manager = (CarouselLayoutManager) obj;
                // Only a real change of bounds, new against old, posts the task, so a layout pass
                // that leaves the bounds as they were queues nothing; posting runs the task after
                // the current callback returns.
                if (!(leftPad == oldLeft && topPad == oldTop && rightPad == oldRight && bottomPad == oldBottom)) {
                    v.post(new TaskRunnable(manager, 6));
                    return;
                }
                return;
            case 2:
                SceneCamera camera = (SceneCamera) obj;
                // A camera with fixedProjection keeps its matrix untouched.
                if (!camera.fixedProjection) {
                    SceneHost host = camera.host;
                    // Without a host the size falls back to 1920 by 1080, which gives an aspect of
                    // about 1.778.
                    int width = host != null ? host.getView().getWidth() : 1920;
                    SceneHost host2 = camera.host;
                    int height = host2 != null ? host2.getView().getHeight() : 1080;
                    // A zero width or height skips the update, which also avoids dividing by a
                    // zero height.
                    if (!(width == 0 || height == 0)) {
                        float aspect = (float) width / height;
                        float fov = camera.verticalFov;
                        float near = camera.nearPlane;
                        float far = camera.farPlane;
                        // The field of view must lie strictly between 0 and 180 degrees, since the
                        // tangent of half of it is zero or unbounded at those ends.
                        if (fov <= 0.0f || fov >= 180.0f) {
                            throw new IllegalArgumentException("Parameter \"verticalFovInDegrees\" is out of the valid range of (0, 180) degrees.");
                        }
                        if (aspect <= 0.0f) {
                            throw new IllegalArgumentException("Parameter \"aspect\" must be greater than zero.");
                        }
                        // The frustum is symmetric: a fov of 90 and near of 0.1 give top 0.1 and
                        // bottom -0.1, and with aspect 2 right 0.2 and left -0.2.
                        float top = (float) Math.tan(Math.toRadians(fov) * 0.5d) * near;
                        float bottom = -top;
                        float right = aspect * top;
                        float left = -right;
                        float[] matrix = camera.projectionMatrix.data;
                        // Requires a frustum of nonzero width and height, a positive near plane
                        // and a far plane beyond near.
                        if (left == right || bottom == top || near <= 0.0f || far <= near) {
                            throw new IllegalArgumentException("Invalid parameters to setPerspective, valid values:  width != height, bottom != top, near > 0.0f, far > near");
                        }
                        // OpenGL-style perspective projection
                        float invWidth = 1.0f / (right - left);
                        float invHeight = 1.0f / (top - bottom);
                        float invDepth = 1.0f / (far - near);
                        float twoNear = 2.0f * near;
                        // The 16 floats are filled column-major: element 11 is row 3 of column 2,
                        // making w equal -z, and element 14 is the depth offset; because the
                        // frustum is symmetric, elements 8 and 9 come out 0.
                        matrix[0] = twoNear * invWidth;
                        matrix[1] = 0.0f;
                        matrix[2] = 0.0f;
                        matrix[3] = 0.0f;
                        matrix[4] = 0.0f;
                        matrix[5] = twoNear * invHeight;
                        matrix[6] = 0.0f;
                        matrix[7] = 0.0f;
                        matrix[8] = (right + left) * invWidth;
                        matrix[9] = (top + bottom) * invHeight;
                        // With near 0.1 and far 100 this is about -1.002, and element 14 below
                        // about -0.2002.
                        matrix[10] = -(far + near) * invDepth;
                        matrix[11] = -1.0f;
                        matrix[12] = 0.0f;
                        matrix[13] = 0.0f;
                        matrix[14] = -2.0f * far * near * invDepth;
                        matrix[15] = 0.0f;
                        // near and far are written back with the same values they were read with
                        // above.
                        camera.nearPlane = near;
                        camera.farPlane = far;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Recomputes the switch item's layout on every layout change, without comparing
                // old and new bounds.
                SwitchItem.updateLayout((SwitchItem) obj);
                return;
            case 4:
                MainFragment mainFragment = (MainFragment) obj;
                // Compares oldTop, the top before this layout pass, with the last recorded value,
                // so an unchanged sheet position causes no resize.
                if (mainFragment.lastSheetTop != oldTop) {
                    mainFragment.setSheetHeight(oldTop);
                    mainFragment.lastSheetTop = oldTop;
                    return;
                }
                return;
            case 5:
                DeviceDetailFragment deviceFragment = (DeviceDetailFragment) obj;
                int dimensionPixelSize3 = deviceFragment.a0().getResources().getDimensionPixelSize(2131099802);
                int dimensionPixelSize4 = deviceFragment.a0().getResources().getDimensionPixelSize(2131099803);
                // Same margin rule as kind 0, applied to the device detail action layout.
                if (dimensionPixelSize3 == 0 && dimensionPixelSize4 == 0) {
                    insets = Insets2.NONE;
                } else {
                    insets = new Insets2(dimensionPixelSize3, dimensionPixelSize4, dimensionPixelSize3, dimensionPixelSize4);
                }
                DetailFragmentBinding detailFragmentBinding = deviceFragment.binding;
                // Unlike kind 0, a null binding here fails through Intrinsics.checkNotNull with a
                // NullPointerException.
                Intrinsics.checkNotNull(detailFragmentBinding);
                ConstraintLayout actionLayout = (ConstraintLayout) detailFragmentBinding.actionLayout.rootLayout;
                ViewBindingProperty viewBindingProperty2 = new ViewBindingProperty(actionLayout);
                DetailFragmentBinding detailFragmentBinding2 = deviceFragment.binding;
                Intrinsics.checkNotNull(detailFragmentBinding2);
                AppCompatImageView currentBuddyLocationCav = (AppCompatImageView) detailFragmentBinding2.actionLayout.locationButton;
                Insets2 margin2 = insets;
                viewBindingProperty2.applyMargins(currentBuddyLocationCav, margin2);
                viewBindingProperty2.apply();
                return;
            default:
                PeopleDetailFragment peopleFragment = (PeopleDetailFragment) obj;
                int dimensionPixelSize5 = peopleFragment.a0().getResources().getDimensionPixelSize(2131099802);
                int dimensionPixelSize6 = peopleFragment.a0().getResources().getDimensionPixelSize(2131099803);
                // Same margin rule again, applied to the people detail switch holder.
                if (dimensionPixelSize5 == 0 && dimensionPixelSize6 == 0) {
                    insets = Insets2.NONE;
                } else {
                    insets = new Insets2(dimensionPixelSize5, dimensionPixelSize6, dimensionPixelSize5, dimensionPixelSize6);
                }
                GridPanelBaseBinding gridPanelBaseBinding = peopleFragment.binding;
                Intrinsics.checkNotNull(gridPanelBaseBinding);
                ConstraintLayout root = (ConstraintLayout) gridPanelBaseBinding.switchHolder.rootLayout;
                ViewBindingProperty viewBindingProperty3 = new ViewBindingProperty(root);
                GridPanelBaseBinding gridPanelBaseBinding2 = peopleFragment.binding;
                Intrinsics.checkNotNull(gridPanelBaseBinding2);
                AppCompatImageView currentLocationCav = (AppCompatImageView) gridPanelBaseBinding2.switchHolder.locationButton;
                viewBindingProperty3.applyMargins(currentLocationCav, insets);
                viewBindingProperty3.apply();
                return;
        }
    }
}
