/*
 * Suspend lambda whose invoke casts its first argument to UserInfo, builds a new instance through
 * create and runs a body that only rethrows a failed result.
 */
package app.mail.ui;

import com.ralterix.android.repository.network.api.model.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Suspend lambda that receives the user info and does nothing with it
public final class UserInfoNoopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public UserInfoNoopCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object userInfo, Object continuation) {
        UserInfoNoopCoroutine coroutine = (UserInfoNoopCoroutine)
                create((UserInfo) userInfo, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object userInfo, Continuation completion) {
        // The user info is dropped here, and arity is fixed at 2 to match Function2, whatever
        // arity the current instance was built with.
        return new UserInfoNoopCoroutine(2, completion);
    }
}
