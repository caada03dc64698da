package com.bumptech.glide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy builders under their R8 names; both hand over to kotlin.LazyKt.
 */
public final class e {
    private e() {
    }

    /** lazy(mode, initializer): the initializer runs on the first getValue, guarded as mode says. */
    public static Lazy q(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** lazy(initializer): synchronized, the initializer runs once on the first getValue. */
    public static Lazy r(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
