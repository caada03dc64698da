/*
 * Coroutine body that receives a UserInfo value as its first argument, unlike the scope-taking
 * coroutine bodies beside it. invoke passes that value to create, which stores it on a fresh
 * instance together with the activity. invokeSuspend then reads it back from the field and returns
 * Unit without suspending.
 */
package app.mail.actions;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.ralterix.mail.ui.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class UserInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    /**
     * Set only by create on the new instance; it stays null on an instance made directly through
     * the constructor.
     */
    public Object userInfo;


    public UserInfoCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    // Implementation of Function2 for ((UserInfo) userInfo, (Continuation) continuation)
    @Override
    public final Object invoke(Object userInfo, Object continuation) {
        // The first argument is cast to UserInfo, so any other non-null type fails here with
        // ClassCastException.
        return ((UserInfoCoroutine) create((UserInfo) userInfo, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Setup continuation for the userInfo
    @Override
    public final Continuation create(Object userInfo, Continuation completion) {
        UserInfoCoroutine coroutine = new UserInfoCoroutine(this.activity, completion);
        coroutine.userInfo = userInfo;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the stored value is read.
        ResultKt.throwOnFailure(result);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // A null UserInfo is tolerated, and the body still returns Unit.
        if (userInfo != null) {
            userInfo.isLogin();
        }
        return Unit.INSTANCE;
    }
}
