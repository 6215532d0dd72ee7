/*
 * Holds the device list, grid list, progress bar and toolbar of a screen as final fields together
 * with a mutable view model; the subclass reads that model's loading flow to switch between
 * content and progress.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import syvotor.SyvoTorViewModel;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {
    public static final int rootId = 0;
    public final RecyclerView deviceList;
    public final RecyclerView gridList;
    public final SeslProgressBar progressBar;
    /**
     * Not final; the subclass reads it at the start of each binding pass, so a new value shows
     * only after a rebind.
     */
    public SyvoTorViewModel viewModel;
    public final Toolbar toolbar;

    public RecyclerToolbarBaseBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, RecyclerView recyclerView2, SeslProgressBar seslProgressBar, Toolbar toolbar2) {
        // Passes 1 where the other bases pass 0; the subclass observes one flow, at local field id
        // 0.
        super(1, view, bindingComponent);
        this.deviceList = recyclerView;
        this.gridList = recyclerView2;
        this.progressBar = seslProgressBar;
        this.toolbar = toolbar2;
    }
}
