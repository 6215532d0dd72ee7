// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served): only the
// members this app's generated binding classes call. It finds the views of an inflated layout by
// the tags data binding writes ("layout/<name>_0" on the root, "binding_<n>" on bound views) and by
// id, binds included layouts through the mapper, and runs executeBindings when a rebind is due.
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkVersion = SDK_INT;

    /** Queue of collected observable references (cleared before each rebind). */
    public static final ReferenceQueue<ViewDataBinding> referenceQueue = new ReferenceQueue<>();

    /** Rebinds a binding whose root was detached when its rebind came due, once it is attached. */
    public static final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewDataBinding binding = getBinding(v);
            if (binding != null) {
                binding.rebind();
            }
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    /** Registration kind for LiveData fields, as passed to {@link #updateRegistration(int, Object, CreateWeakListener)}. */
    public static final CreateWeakListener CREATE_LIVE_DATA_LISTENER = LiveDataListener::new;

    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    /** The layout's root view. */
    public final View root;
    /** Same view as {@link #root}: the view whose attachment gates a due rebind. */
    public final View boundView;
    /** True while a rebind is posted and has not run yet. */
    public boolean pending;

    private final Object bindingComponent;
    private final Map<Integer, FieldListener> fieldListeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = this::runPendingRebind;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver onStartObserver;
    /** The binding that includes this one, whose rebinds run this one's bindings. */
    public ViewDataBinding containingBinding;

    public ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.root = root;
        this.boundView = root;
        this.bindingComponent = bindingComponent;
    }

    public abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Binding whose root is {@code view}, or null. */
    public static ViewDataBinding getBinding(View view) {
        synchronized (BOUND_ROOTS) {
            return view == null ? null : BOUND_ROOTS.get(view);
        }
    }

    public void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, this);
        }
    }

    public void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** Records {@code view} as this binding's root (as {@link #setRootTag(View)}). */
    public void bindRoot(View view) {
        setRootTag(view);
    }

    /** An included binding runs its bindings when the binding containing it does. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && onStartObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStartObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (onStartObserver == null) {
                onStartObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(onStartObserver);
        }
        for (FieldListener listener : fieldListeners.values()) {
            listener.setLifecycleOwner(owner);
        }
    }

    /** Asks for executeBindings to run soon on the main thread (once per batch of changes). */
    public void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        handler.post(rebindRunnable);
    }

    /** Same as {@link #requestRebind()}. */
    public void scheduleRebind() {
        requestRebind();
    }

    private void runPendingRebind() {
        synchronized (this) {
            pending = false;
        }
        if (root.isAttachedToWindow() || root.getParent() == null) {
            rebind();
        } else {
            root.removeOnAttachStateChangeListener(attachListener);
            root.addOnAttachStateChangeListener(attachListener);
        }
    }

    /** Runs the pending bindings now. */
    public void rebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (containingBinding != null && !containingBinding.executing) {
            containingBinding.executePendingBindings();
            return;
        }
        // called from the containing binding's executeBindings: the included binding runs its own now
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs this (included) binding's pending bindings now, as part of its containing binding's. */
    public void runPendingBindings() {
        executeBindingsInternal();
    }

    /** Runs an included binding's bindings as part of this binding's. */
    public static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void unbind() {
        for (FieldListener listener : fieldListeners.values()) {
            listener.setTarget(null);
        }
        fieldListeners.clear();
    }

    // ---- observed fields ----

    /** A registration of one observed field. */
    public interface FieldListener {
        void setTarget(Object target);

        Object getTarget();

        void setLifecycleOwner(LifecycleOwner owner);
    }

    /** Makes the listener for one kind of observable. */
    public interface CreateWeakListener {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    public boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PropertyListener::new);
    }

    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, CREATE_LIVE_DATA_LISTENER);
    }

    public boolean updateRegistration(int localFieldId, Object observable, CreateWeakListener creator) {
        FieldListener current = fieldListeners.get(localFieldId);
        if (observable == null) {
            if (current == null) {
                return false;
            }
            current.setTarget(null);
            fieldListeners.remove(localFieldId);
            return true;
        }
        if (current != null) {
            if (current.getTarget() == observable) {
                return false;
            }
            current.setTarget(null);
        }
        FieldListener listener = creator.create(this, localFieldId);
        fieldListeners.put(localFieldId, listener);
        listener.setLifecycleOwner(lifecycleOwner);
        listener.setTarget(observable);
        return true;
    }

    /** Called by a field listener when its observable changed. */
    public void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, fieldId, object)) {
            requestRebind();
        }
    }

    private static final class PropertyListener extends Observable.OnPropertyChangedCallback implements FieldListener {
        private final ViewDataBinding binding;
        private final int localFieldId;
        private Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @Override
        public void setTarget(Object newTarget) {
            if (target != null) {
                target.removeOnPropertyChangedCallback(this);
            }
            target = (Observable) newTarget;
            if (target != null) {
                target.addOnPropertyChangedCallback(this);
            }
        }

        @Override
        public Object getTarget() {
            return target;
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner owner) {
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == target) {
                binding.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    private static final class LiveDataListener implements FieldListener, Observer<Object> {
        private final ViewDataBinding binding;
        private final int localFieldId;
        private LiveData<Object> target;
        private LifecycleOwner owner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void setTarget(Object newTarget) {
            if (target != null) {
                target.removeObserver(this);
            }
            target = (LiveData<Object>) newTarget;
            if (target != null && owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public Object getTarget() {
            return target;
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner newOwner) {
            if (owner == newOwner) {
                return;
            }
            owner = newOwner;
            if (target != null) {
                target.removeObserver(this);
                if (owner != null) {
                    target.observe(owner, this);
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            binding.handleFieldChange(localFieldId, target, 0);
        }
    }

    // ---- finding views ----

    /** Views of an inflated layout, found by tag and by id; included layouts get their bindings. */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(View[] roots, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumeric(tag, 8)) {
            int index = Integer.parseInt(tag.substring(8));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : index;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    int includeIndex = findIncludeIndex(childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2), minInclude, includes, indexInIncludes);
                    if (includeIndex >= 0) {
                        isInclude = true;
                        minInclude = includeIndex + 1;
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        if (bindings[index] == null) {
                            bindings[index] = DataBindingUtil.bind(child, layoutId);
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int findIncludeIndex(String name, int minInclude, IncludedLayouts includes, int index) {
        String[] layouts = includes.layouts[index];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---- inflating ----

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /** Same as {@link #inflateInternal}. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** Same as {@link #inflateInternal}. */
    public static <T extends ViewDataBinding> T inflateLayout(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    // ---- resources and unboxing ----

    public static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** Same as {@link #getColorFromResource}. */
    public static int getColor(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    public static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    public static Drawable getDrawableFromResource(View view, int drawableId) {
        return view.getContext().getDrawable(drawableId);
    }

    public static int getDimensionPixelSize(View view, int resourceId) {
        return view.getResources().getDimensionPixelSize(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    /** Where the layouts included by a layout sit: per view slot, the layout names, binding slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
