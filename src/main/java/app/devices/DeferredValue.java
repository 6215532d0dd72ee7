/*
 * Produces one value on demand through a(), with type selecting both how target is cast and what
 * is computed. The result is a view height difference, a string-and-bounds call, a set merged from
 * two lookups, the target list itself, a fragment's argument Bundle, or a lookup by the
 * etc_3_device_info_fragment resource id. Nothing is cached, so each call recomputes.
 */
package app.devices;

import G8.C0_2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.DeviceGroupItemBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;
import com.samsung.android.app.find.ui.notices.NoticeDetailFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared lambda body; {@code type} selects which value is produced.
 */
public final class DeferredValue implements tc.a {

    public final int type;

    public final Object target;

    public DeferredValue(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0: {
                DeviceGroupItemBinding binding = (DeviceGroupItemBinding) this.target;
                // Example: a 300 px container with a 220 px child list gives 80, the container
                // space the child list does not take. Before layout both heights read 0.
                return binding.itemContainer.getHeight() - binding.childRecyclerView.getHeight();
            }
            case 1: {
                C0_2 parameter = (C0_2) this.target;
                String str = "Scope for type parameter " + ((jd.f) parameter.c).b();
                Nc.h_2 h = (Nc.h_2) parameter.b;
                return i3.e_2.h(str, h.getUpperBounds());
            }
            case 2: {
                Nc.q_2 scope = (Nc.q_2) this.target;
                // The HashSet drops duplicates, so a value returned by both lookups, or for two
                // names, appears once, and iteration order is not kept.
                HashSet result = new HashSet();
                for (jd.f name : (Set<jd.f>) scope.e.i.a()) {
                    // A null name aborts. Nc.q_2.h(5) is called, and if it returns, throw null
                    // raises a NullPointerException.
                    if (name == null) {
                        Nc.q_2.h(5);
                        throw null;
                    }
                    result.addAll((Collection) scope.b.f(name));
                    result.addAll((Collection) scope.c.f(name));
                }
                return result;
            }
            case 3: {
                return (List) this.target;
            }
            case 4: {
                Fragment fragment = (NoticeDetailFragment) this.target;
                Bundle args = fragment.getArguments();
                // Fails with IllegalStateException rather than returning null when the fragment
                // has no arguments.
                if (args == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return args;
            }
            default: {
                return C1.f.f((DeviceDetailFragment) this.target).b.e(R.id.etc_3_device_info_fragment);
            }
        }
    }
}
