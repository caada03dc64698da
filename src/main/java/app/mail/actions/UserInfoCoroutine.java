package app.mail.actions;

import com.ralterix.android.repository.network.api.model.UserInfo;
import com.ralterix.mail.ui.main.MainActivity;

import continuation.Completion;
import coroutine.SuspendBlock;
import function.BinaryFunction;
import suspension.SuspendState;
import unit.VoidResult;

/**
 * Coroutine body that receives a UserInfo. Unlike the others, the first invoke argument is data,
 * not a scope.
 */
public final class UserInfoCoroutine extends SuspendBlock implements BinaryFunction {
    public final MainActivity activity;
    /**
     * Set only by create; it holds the first argument passed to invoke.
     */
    public Object userInfo;


    public UserInfoCoroutine(MainActivity activity, Completion completion) {
        super(2, completion);
        this.activity = activity;
    }

    // Implementation of BinaryFunction for ((UserInfo) obj, (Completion) obj2)
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserInfoCoroutine) create((UserInfo) obj, (Completion) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    // Setup continuation for the userInfo
    @Override
    public final Completion create(Object obj, Completion completion) {
        UserInfoCoroutine coroutineImpl = new UserInfoCoroutine(this.activity, completion);
        // The UserInfo is carried over to the new instance through this field.
        coroutineImpl.userInfo = obj;
        return coroutineImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.f.k(result);
        UserInfo userInfo = (UserInfo) this.userInfo;
        // A null UserInfo does nothing.
        if (userInfo != null) {
            userInfo.isLogin();
        	this.activity.getClass();
        }
        return VoidResult.INSTANCE;
    }
}
