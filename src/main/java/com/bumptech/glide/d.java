package com.bumptech.glide;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks under their R8 names, kept here because hundreds of lines call
 * them this way. Each one hands over to kotlin.jvm.internal.Intrinsics.
 */
public final class d {
    private d() {
    }

    /** checkNotNull: throws NullPointerException when value is null. */
    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue: expression names the call that produced value. */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter: paramName is the name of the checked parameter. */
    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual: null-safe equals. */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException for the lateinit property propertyName. */
    public static void D(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
