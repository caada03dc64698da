// Stands in for the androidx data-binding runtime (not served): a working replacement with only the
// members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id and its inflated root to the binding class generated for that layout. The app's
 * mapper is com.ralterix.mail.DataBinderMapperImpl; DataBindingUtil asks it first and then the
 * mappers it lists in collectDependencies.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
