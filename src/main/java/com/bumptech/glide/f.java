package com.bumptech.glide;

import kotlin.ResultKt;

/**
 * Kotlin's Result check under its R8 name, as the coroutine bodies call it first thing in
 * invokeSuspend.
 */
public final class f {
    private f() {
    }

    /** throwOnFailure: rethrows the exception held by a failed Result value, else returns. */
    public static void k(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
