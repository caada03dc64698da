/*
 * Stores single values in a lazily created MMKV instance, which a shared factory builds on the
 * first getMmkv call.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

public abstract class MmkvUtils {
    
    public final static Lazy mmkv = LazyKt.lazy(DefaultActions.mmkvFactory);
    
    public static MMKV getMmkv() {
        return (MMKV) mmkv.getValue();
    }

    public static void put(Object value, String key) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only String, Integer, Boolean and Long values are written; any other type, such as a
        // Double, is silently dropped.
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
        } else if (value instanceof Integer) {
            getMmkv().encode(key, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            getMmkv().encode(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long) {
            getMmkv().encode(key, ((Number) value).longValue());
        }
    }
}
