package lookup;

import android.util.SparseArray;

/**
 * BR ids to their names, for DataBinderMapperImpl.convertBrIdToString. The layouts declare no
 * variables, so only the catch-all id 0 is named.
 */
public class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
        sKeys.put(0, "_all");
    }
}
