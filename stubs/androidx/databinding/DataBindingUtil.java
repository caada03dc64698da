// Stands in for the androidx data-binding runtime (not served): a working replacement with only the
// members this app calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates a data-bound layout and asks the app's DataBinderMapperImpl for the binding of its root,
 * which the mapper picks by layout id and checks against the root's "layout/<name>_0" tag.
 */
public class DataBindingUtil {
    /** The app's mapper first, then the mappers it depends on, each once. */
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    static {
        addMapper(new com.ralterix.mail.DataBinderMapperImpl());
    }

    private DataBindingUtil() {
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper existing : sMappers) {
            if (existing.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /**
     * Inflates layoutId into parent (attached only when attachToParent is set) and returns the
     * binding of the new root. A layout that no mapper knows gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean attached = parent != null && attachToParent;
        int childIndex = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // inflate returns the parent when it attaches, so the root is the child it has just added
        View root = attached ? parent.getChildAt(childIndex) : view;
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
