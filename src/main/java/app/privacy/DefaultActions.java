package app.privacy;

import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument actions of this package: mmkvFactory gives the default MMKV instance (for
 * MmkvUtils' lazy), defaultCancel is the general dialog's cancel that does nothing.
 */
public final class DefaultActions implements Function0<Object> {
    public static final DefaultActions mmkvFactory = new DefaultActions(0);
    public static final DefaultActions defaultCancel = new DefaultActions(1);

    public final int id;

    private DefaultActions(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 0) {
            return MMKV.defaultMMKV();
        }
        return Unit.INSTANCE;
    }
}
