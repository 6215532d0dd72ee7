// Stand-in for androidx.databinding:databinding-runtime (not served): asks each added mapper, and the
// mappers those depend on, in turn.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<?>> existing = new HashSet<>();
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final List<String> featureNames = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (existing.add(mapper.getClass())) {
            mappers.add(mapper);
            for (Object dependency : mapper.getDataBinders()) {
                addMapper((DataBinderMapper) dependency);
            }
        }
    }

    /** Adds a mapper by class name, loaded when a layout is first looked up (missing ones are skipped). */
    protected void addMapper(String featureName) {
        featureNames.add(featureName);
    }

    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        // At most one reload of the named mappers is tried before giving up, whereas the library
        // retries recursively for as long as loading adds a mapper.
        for (int pass = 0; pass < 2; pass++) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinding(view, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            if (!loadFeatures()) {
                break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        for (int pass = 0; pass < 2; pass++) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBindingForViews(views, layoutId);
                if (binding != null) {
                    return binding;
                }
            }
            if (!loadFeatures()) {
                break;
            }
        }
        return null;
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String name : new ArrayList<>(featureNames)) {
            try {
                Class<?> type = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(type)) {
                    addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
                    featureNames.remove(name);
                    found = true;
                }
            } catch (ClassNotFoundException e) {
                // a mapper that is not part of this build
            } catch (ReflectiveOperationException e) {
                Log.e("MergedDataBinderMapper", "unable to add feature mapper for " + name, e);
            }
        }
        return found;
    }
}
