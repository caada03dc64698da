// Stands in for the androidx viewbinding runtime (not served): a working replacement with only the
// members this app calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by view-binding style code. */
public class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the view with id among rootView's descendants, rootView itself excluded; null when
     * rootView is not a ViewGroup or no descendant has that id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
